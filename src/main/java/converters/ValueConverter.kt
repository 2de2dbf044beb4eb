package converters

import adapter.AdapterValue
import adapter.TypeAdapter
import practice.Practice
import java.math.BigDecimal

// type 0 converts BigDecimal values, any other type converts Practice values
class ValueConverter(
    @JvmField val type: Int
) : TypeAdapter {
    override fun serialize(
        data: Any
    ): AdapterValue {
        return when (type) {
            0    -> AdapterValue.StringValue((data as BigDecimal).toString())
            else -> AdapterValue.StringValue((data as Practice).toString())
        }
    }

    override fun deserialize(
        value: AdapterValue
    ): Any {
        return when (type) {
            // Only a StringValue is accepted here; any other kind fails the cast with
            // ClassCastException.
            0    -> BigDecimal((value as AdapterValue.StringValue).value)
            else -> {
                try {
                    Practice.parser.parse(value.value.toString())
                } catch (e: IllegalArgumentException) {
                    // A parse failure reaches callers as an unchecked RuntimeException, with the
                    // IllegalArgumentException kept as its cause.
                    throw RuntimeException(e)
                }
            }
        }
    }
}
