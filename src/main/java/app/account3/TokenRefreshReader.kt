/*
 * Maps a tokenRefresh object onto RefreshTokenTokenRefresh by FIELDS index, reading the user
 * object with AccountDataMapper.
 */
package app.account3

import com.apollographql.apollo.api.internal.ResponseReader
import e1.l_2
import ei.*

object TokenRefreshReader : (l_2) -> RefreshTokenMutation.RefreshTokenTokenRefresh {
    // __typename goes through !!, so a null there throws; the other three values may be null.
    override fun invoke(reader: l_2): RefreshTokenMutation.RefreshTokenTokenRefresh {
        return RefreshTokenMutation.RefreshTokenTokenRefresh(
            reader.readString(RefreshTokenMutation.RefreshTokenTokenRefresh.FIELDS[0])!!,
            reader.readString(RefreshTokenMutation.RefreshTokenTokenRefresh.FIELDS[1]),
            reader.readString(RefreshTokenMutation.RefreshTokenTokenRefresh.FIELDS[2]),
            reader.readObject(RefreshTokenMutation.RefreshTokenTokenRefresh.FIELDS[3], AccountDataMapper)
        )
    }
}
