package app.account3

import app.order.CurrentUserDetails
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Delegates to CurrentUserDetails.MAPPER so the fragment is parsed in one place.
 */
object CurrentUserDetailsReader : (ResponseReader) -> CurrentUserDetails {
    override fun invoke(reader: ResponseReader): CurrentUserDetails {
        return CurrentUserDetails.map(reader)
    }
}
