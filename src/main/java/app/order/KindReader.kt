/*
 * Builds a CurrentUserDetails.Permission from one response object by reading three string fields
 * by position from the Permission field list. All three are required, so a missing value throws.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader
import app.input.UserPermission

object KindReader : (ResponseReader) -> CurrentUserDetails.Permission {
    override fun invoke(reader: ResponseReader): CurrentUserDetails.Permission =
        CurrentUserDetails.Permission.FIELDS.run {
            reader.run {
                // If the second string is null, let is skipped and the trailing !! throws a
                // NullPointerException.
                CurrentUserDetails.Permission(
                    readString(RESPONSE_FIELDS[0])!!,
                    // Values this client does not know map to UNKNOWN__
                    readString(RESPONSE_FIELDS[1])?.let { v ->
                        UserPermission.values().find { it.rawValue == v } ?: UserPermission.UNKNOWN__
                    }!!,
                    readString(RESPONSE_FIELDS[2])!!
                )
            }
        }
}
