/*
 * Handles a tap by popping the fragment's navigation back stack to the login destination. The
 * secondary constructor just wraps the fragment in Handlers.
 */
package resetpassword

import android.view.View
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.resetpassword.ResetPasswordFragment

class LoginClickListener(private val handlers: ResetPasswordFragment.Handlers) : View.OnClickListener {
    constructor(fragment: ResetPasswordFragment) : this(ResetPasswordFragment.Handlers(fragment))

    override fun onClick(v: View) {
        val currentFragment = handlers.fragment
        val currentNavigationController = currentFragment.navController
        // Passing false keeps loginFragment on the stack, so it becomes the visible screen.
        currentNavigationController.popBackStack(R.id.loginFragment, false)
    }
}
