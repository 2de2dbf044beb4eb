/*
 * Immutable main-screen state that StateReducer replaces with changed copies. isUsingFingerprint
 * stays null until the first fingerprint event arrives. toString labels the value
 * MainFragmentViewModel, so logs show that name instead of MainViewState.
 */
package app.main

import app.status.Status
import user.CurrentUser

data class MainViewState(
    val isUsingFingerprint: Boolean? = null,
    val biometricsAvailable: Boolean = false,
    val biometricsIncentiveDismissed: Boolean = false,
    val keyboardStatus: Status = Status.Done,
    val showPendingBadge: Boolean = false,
    val user: CurrentUser? = null
) {

    override fun toString(): String {
        return "MainFragmentViewModel(isUsingFingerprint=" + isUsingFingerprint +
                ", biometricsAvailable=" + biometricsAvailable +
                ", biometricsIncentiveDismissed=" + biometricsIncentiveDismissed +
                ", keyboardStatus=" + keyboardStatus +
                ", showPendingBadge=" + showPendingBadge +
                ", user=" + user + ")"
    }
}
