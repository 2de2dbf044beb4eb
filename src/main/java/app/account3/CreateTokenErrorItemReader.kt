package app.account3

import e1.l_2

// Reads one entry of the errors list.
object CreateTokenErrorItemReader : (l_2.a_2) -> CreateTokenMutation.CreateTokenError? {
    /**
     * The result is nullable to match List<CreateTokenError?>.
     */
    override fun invoke(reader: l_2.a_2): CreateTokenMutation.CreateTokenError? {
        return reader.b(CreateTokenErrorReader)
    }
}
