/*
 * Builds a RefreshTokenMutation.RefreshTokenUser from a ResponseReader by reading __typename
 * directly and handing the CurrentUserDetails fragment to AccountMapper.
 */
package app.account3

import app.order.CurrentUserDetails
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

/**
 * Reads a [RefreshTokenMutation.RefreshTokenUser] together with its [CurrentUserDetails] fragment.
 */
internal object AccountDataMapper : Lambda<RefreshTokenMutation.RefreshTokenUser>(1), Function1<ResponseReader, RefreshTokenMutation.RefreshTokenUser> {
    /**
     * Both reads end in !!, so a missing __typename or fragment throws NullPointerException
     * instead of producing a partial user.
     */
    override fun invoke(reader: ResponseReader): RefreshTokenMutation.RefreshTokenUser {
        return RefreshTokenMutation.RefreshTokenUser(
            __typename = reader.readString(RefreshTokenMutation.RefreshTokenUser.FIELDS[0])!!, fragments = RefreshTokenMutation.RefreshTokenUser.Fragments(
                currentUserDetails = reader.readFragment<CurrentUserDetails>(RefreshTokenMutation.RefreshTokenUser.Fragments.FIELDS[0], AccountMapper)!!
            )
        )
    }
}
