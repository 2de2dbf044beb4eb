/*
 * Builds a CreateTokenUser from the type name at FIELDS[0] and a CurrentUserDetails fragment read
 * with CurrentUserDetailsReader.
 */
package app.account3

import com.apollographql.apollo.api.internal.ResponseReader
import e1.l_2
import ei.*

object CreateTokenUserReader : (l_2) -> CreateTokenMutation.CreateTokenUser {
    // Both values go through !!, so a missing type name or fragment throws.
    override fun invoke(reader: l_2): CreateTokenMutation.CreateTokenUser {
        return CreateTokenMutation.CreateTokenUser(
            reader.readString(CreateTokenMutation.CreateTokenUser.FIELDS[0])!!,
            CreateTokenMutation.CreateTokenUser.Fragments(
                reader.readFragment(CreateTokenMutation.CreateTokenUser.Fragments.FIELDS[0], CurrentUserDetailsReader)!!
            )
        )
    }
}
