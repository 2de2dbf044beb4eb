/*
 * Home screen state; both fields stay null until their first event arrives.
 */
package app.home

import summary.PrescriptionsCountable
import user.CurrentUser

data class HomeFragmentViewModel(
    val currentUser: CurrentUser? = null,
    val prescriptionsCountable: PrescriptionsCountable? = null
)
