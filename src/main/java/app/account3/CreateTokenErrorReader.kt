package app.account3

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * __typename must be present or !! throws. message and field may be null.
 */
object CreateTokenErrorReader : (ResponseReader) -> CreateTokenMutation.CreateTokenError {
    override fun invoke(reader: ResponseReader): CreateTokenMutation.CreateTokenError {
        return CreateTokenMutation.CreateTokenError(
            reader.readString(CreateTokenMutation.CreateTokenError.FIELDS[0])!!,
            reader.readString(CreateTokenMutation.CreateTokenError.FIELDS[1]),
            reader.readString(CreateTokenMutation.CreateTokenError.FIELDS[2])
        )
    }
}
