/*
 * Maps one GraphQL custom scalar for Apollo, with the Kotlin type chosen by the constructor's type
 * value; both types are sent as their toString text in a GraphQL string.
 */
package converters

import com.apollographql.apollo.api.CustomTypeAdapter
import com.apollographql.apollo.api.CustomTypeValue
import model.AppVersion
import java.math.BigDecimal

// type 0 converts BigDecimal values, any other type converts app versions (SemVer)
class ValueConverter(
    @JvmField val type: Int
) : CustomTypeAdapter<Any> {
    override fun encode(
        data: Any
    ): CustomTypeValue<*> {
        return when (type) {
            // With type 0, data that is not a BigDecimal throws ClassCastException.
            0    -> CustomTypeValue.GraphQLString((data as BigDecimal).toString())
            else -> CustomTypeValue.GraphQLString((data as AppVersion).toString())
        }
    }

    override fun decode(
        value: CustomTypeValue<*>
    ): Any {
        return when (type) {
            // This branch requires a GraphQLString value, and any other scalar kind throws
            // ClassCastException; a text such as "12.50" gives a BigDecimal with scale 2, and
            // malformed text throws NumberFormatException.
            0    -> BigDecimal((value as CustomTypeValue.GraphQLString).value)
            else -> {
                try {
                    AppVersion.parse(value.value.toString())
                } catch (e: IllegalArgumentException) {
                    // A parse failure reaches the caller as a RuntimeException whose cause is the
                    // IllegalArgumentException.
                    throw RuntimeException(e)
                }
            }
        }
    }
}
