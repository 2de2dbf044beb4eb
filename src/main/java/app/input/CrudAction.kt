package app.input
import com.apollographql.apollo.api.EnumValue
import ei.*

/**
 * Crud actions
 */
enum class CrudAction(override val rawValue: String) : EnumValue {
    /**
     * Create action
     */
    CREATE("CREATE"),

    /**
     * Read action
     */
    READ("READ"),

    /**
     * Update action
     */
    UPDATE("UPDATE"),

    /**
     * Delete action
     */
    DELETE("DELETE"),
    UNKNOWN__("UNKNOWN__")
    ;
}
