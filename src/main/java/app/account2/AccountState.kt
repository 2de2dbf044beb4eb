/*
 * Immutable state of the account presenter, replaced through copy() by AccountViewModel's reducer;
 * biometricsAvailable is null until a value is reported, while the other flags start false.
 */
package app.account2

import user.CurrentUser

data class AccountState(
    val biometricsAvailable: Boolean? = null,
    val biometricSignInEnabled: Boolean = false,
    val showEltaRaEnabled: Boolean = false,
    val pimControlled: Boolean = false,
    val currentUser: CurrentUser? = null
) {
    override fun toString() = "AccountFragmentViewModel(biometricsAvailable=$biometricsAvailable" +
        ", biometricSignInEnabled=$biometricSignInEnabled" +
        ", showEltaRaEnabled=$showEltaRaEnabled" +
        ", pimControlled=$pimControlled" +
        ", currentUser=$currentUser" +
        ")"
}
