/*
 * Maps a GraphQL date scalar for Apollo: encode turns a Date into a string through DateParser, and
 * decode parses the scalar's string form back into a date.
 */
package converters

import com.apollographql.apollo.api.CustomTypeAdapter
import com.apollographql.apollo.api.CustomTypeValue
import result.DateParser
import java.text.ParseException
import java.util.Date

class DateConverter : CustomTypeAdapter<Any> {
    override fun encode(
        data: Any
    ): CustomTypeValue<*> {
        // Input that is not a Date throws ClassCastException here.
        return CustomTypeValue.GraphQLString(DateParser.formatDate(data as Date, 1))
    }

    override fun decode(
        value: CustomTypeValue<*>
    ): Any {
        return try {
            DateParser.parse(value.value.toString())
        } catch (e: ParseException) {
            // Wrapping ParseException in an unchecked exception makes a bad date string fail the
            // whole decode.
            throw RuntimeException(e)
        }
    }
}
