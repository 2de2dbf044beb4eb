/*
 * Every time a value arrives, this sets the refills input's error text to an empty string,
 * ignoring the value.
 */
package app.welrito.auth
import app.binding.*

import com.priberix.chewyforvets.ui.main.views.prescription.welrito.WelriToAuthView
import hi.e

class RefillsErrorObserver<T>(private val view: WelriToAuthView) : e<T> {
    override fun e(t: T) {
        view.binding.refillsTextInputLayout.error = ""
    }
}
