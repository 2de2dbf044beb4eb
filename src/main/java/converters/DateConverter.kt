package converters

import adapter.AdapterValue
import adapter.TypeAdapter
import app.support.AppHelpers
import result.DateParser
import java.text.ParseException
import java.util.Date

class DateConverter : TypeAdapter {
    override fun serialize(
        data: Any
    ): AdapterValue {
        // Anything other than a Date fails the cast with ClassCastException.
        return AdapterValue.StringValue(AppHelpers.formatDate(data as Date, 1))
    }

    override fun deserialize(
        value: AdapterValue
    ): Any {
        return try {
            DateParser.parse(value.value.toString())
        } catch (e: ParseException) {
            // ParseException is checked, so it is rethrown unchecked with the original kept as the
            // cause.
            throw RuntimeException(e)
        }
    }
}
