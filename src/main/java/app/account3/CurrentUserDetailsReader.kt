/*
 * Adapts CurrentUserDetails.map to a function type, so readers can pass it directly.
 */
package app.account3

import app.order.CurrentUserDetails
import e1.l_2

object CurrentUserDetailsReader : (l_2) -> CurrentUserDetails {
    override fun invoke(reader: l_2): CurrentUserDetails {
        return CurrentUserDetails.map(reader)
    }
}
