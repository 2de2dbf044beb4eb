package app.account3

import e1.l_2

/**
 * Reads the arguments in FIELDS index order. A null __typename throws NullPointerException through
 * !!. Each errors item goes through CreateTokenErrorItemReader.
 */
object TokenCreateReader : (l_2) -> CreateTokenMutation.CreateTokenTokenCreate {
    override fun invoke(reader: l_2): CreateTokenMutation.CreateTokenTokenCreate {
        return CreateTokenMutation.CreateTokenTokenCreate(
            reader.g(CreateTokenMutation.CreateTokenTokenCreate.FIELDS[0])!!,
            reader.g(CreateTokenMutation.CreateTokenTokenCreate.FIELDS[1]),
            reader.g(CreateTokenMutation.CreateTokenTokenCreate.FIELDS[2]),
            reader.e(CreateTokenMutation.CreateTokenTokenCreate.FIELDS[3], CreateTokenErrorItemReader),
            reader.b(CreateTokenMutation.CreateTokenTokenCreate.FIELDS[4], CreateTokenUserReader)
        )
    }
}
