/*
 * Builds one CreateTokenError from a reader, taking CreateTokenError.FIELDS by index: 0
 * __typename, 1 message, 2 field.
 */
package app.account3

import com.apollographql.apollo.api.internal.ResponseReader
import e1.l_2
import ei.*

object CreateTokenErrorReader : (l_2) -> CreateTokenMutation.CreateTokenError {
    override fun invoke(reader: l_2): CreateTokenMutation.CreateTokenError {
        // __typename goes through !!, so a null there throws; message and field may stay null.
        return CreateTokenMutation.CreateTokenError(
            reader.readString(CreateTokenMutation.CreateTokenError.FIELDS[0])!!,
            reader.readString(CreateTokenMutation.CreateTokenError.FIELDS[1]),
            reader.readString(CreateTokenMutation.CreateTokenError.FIELDS[2])
        )
    }
}
