package app.account3

import e1.l_2

/**
 * __typename must be present or !! throws. message and field may be null.
 */
object CreateTokenErrorReader : (l_2) -> CreateTokenMutation.CreateTokenError {
    override fun invoke(reader: l_2): CreateTokenMutation.CreateTokenError {
        return CreateTokenMutation.CreateTokenError(
            reader.g(CreateTokenMutation.CreateTokenError.FIELDS[0])!!,
            reader.g(CreateTokenMutation.CreateTokenError.FIELDS[1]),
            reader.g(CreateTokenMutation.CreateTokenError.FIELDS[2])
        )
    }
}
