/*
 * Every time a value arrives, this sets the expiration date input's error text to an empty string;
 * the value itself is ignored.
 */
package app.welrito.auth
import app.binding.*

import com.priberix.chewyforvets.ui.main.views.prescription.welrito.WelriToAuthView
import hi.e

class ExpirationDateErrorObserver<T>(private val view: WelriToAuthView) : e<T> {
    override fun e(t: T) {
        view.binding.expirationDateTextInputLayout.error = ""
    }
}
