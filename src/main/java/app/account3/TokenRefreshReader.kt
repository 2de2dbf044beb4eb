package app.account3

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Follows FIELDS index order. A null __typename throws through !!, while token and refreshToken
 * may be null. user at index 3 is read with AccountDataMapper.
 */
object TokenRefreshReader : (ResponseReader) -> RefreshTokenMutation.RefreshTokenTokenRefresh {
    override fun invoke(reader: ResponseReader): RefreshTokenMutation.RefreshTokenTokenRefresh {
        return RefreshTokenMutation.RefreshTokenTokenRefresh(
            reader.readString(RefreshTokenMutation.RefreshTokenTokenRefresh.FIELDS[0])!!,
            reader.readString(RefreshTokenMutation.RefreshTokenTokenRefresh.FIELDS[1]),
            reader.readString(RefreshTokenMutation.RefreshTokenTokenRefresh.FIELDS[2]),
            reader.readObject(RefreshTokenMutation.RefreshTokenTokenRefresh.FIELDS[3], AccountDataMapper)
        )
    }
}
