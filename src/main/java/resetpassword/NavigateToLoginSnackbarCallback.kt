/*
 * Sends the user back to login as soon as a snackbar appears. onShown pops the fragment's back
 * stack to the login destination and keeps it there. So navigation starts while the snackbar is
 * still showing, not on dismissal.
 */
package resetpassword

import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.resetpassword.ResetPasswordFragment
import com.google.android.material.snackbar.Snackbar

class NavigateToLoginSnackbarCallback(private val handlers: ResetPasswordFragment.Handlers) : Snackbar.Callback() {
    constructor(fragment: ResetPasswordFragment) : this(ResetPasswordFragment.Handlers(fragment))

    override fun onShown(sb: Snackbar?) {
        val currentFragment = handlers.fragment
        val currentNavigationController = currentFragment.navController
        currentNavigationController.popBackStack(R.id.loginFragment, false)
    }
}
