package app.input

import com.apollographql.apollo.api.ScalarType

/**
 * The schema's custom scalars, with the class each one is read into.
 */
enum class GraphQlTypes(private val typeName: String, private val className: String) : ScalarType {
    ID("ID", "kotlin.String"),
    DATE("Date", "java.util.Date"),
    DATETIME("DateTime", "java.util.Date"),
    DECIMAL("Decimal", "java.math.BigDecimal"),
    SEMVER("SemVer", "model.AppVersion");

    override fun typeName(): String = typeName

    override fun className(): String = className
}
