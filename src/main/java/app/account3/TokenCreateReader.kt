/*
 * Maps a tokenCreate object onto CreateTokenTokenCreate, reading FIELDS by index in constructor
 * order and handing errors and user to their own readers.
 */
package app.account3

import com.apollographql.apollo.api.internal.ResponseReader
import e1.l_2
import ei.*

object TokenCreateReader : (l_2) -> CreateTokenMutation.CreateTokenTokenCreate {
    // Only __typename goes through !!, so a null there throws; token, refreshToken, errors and
    // user may be null.
    override fun invoke(reader: l_2): CreateTokenMutation.CreateTokenTokenCreate {
        return CreateTokenMutation.CreateTokenTokenCreate(
            reader.readString(CreateTokenMutation.CreateTokenTokenCreate.FIELDS[0])!!,
            reader.readString(CreateTokenMutation.CreateTokenTokenCreate.FIELDS[1]),
            reader.readString(CreateTokenMutation.CreateTokenTokenCreate.FIELDS[2]),
            reader.readList(CreateTokenMutation.CreateTokenTokenCreate.FIELDS[3], CreateTokenErrorItemReader),
            reader.readObject(CreateTokenMutation.CreateTokenTokenCreate.FIELDS[4], CreateTokenUserReader)
        )
    }
}
