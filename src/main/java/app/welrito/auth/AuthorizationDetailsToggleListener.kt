/*
 * Click handler that expands or collapses the authorization details section, reading its current
 * visibility from the binding on each click.
 */
package app.welrito.auth
import app.binding.*

import android.view.View
import app.util.ViewUtils
import com.priberix.chewyforvets.ui.main.views.prescription.welrito.WelriToAuthView

class AuthorizationDetailsToggleListener(private val view: WelriToAuthView) : View.OnClickListener {

    override fun onClick(v: View) {
        ViewUtils.showOrHide(view.binding.authorizationDetailsContainer, view.binding.authorizationDetailsContainer.visibility != View.VISIBLE, View.GONE)
        // The arrow flips between 90 and 270; any other rotation, such as an initial 0, becomes
        // 90.
        view.binding.authorizationDetailsArrow.rotation =  if (view.binding.authorizationDetailsArrow.rotation == 90F) 270F else 90F
    }

}
