/*
 * Handles the no-expiration checkbox. It first passes a NoExpirationCheckedEvent with the new
 * state to the view's stateSubject. It then swaps the expiration date input for a placeholder.
 */
package app.welrito.auth
import app.binding.*

import android.view.View
import android.widget.CompoundButton
import app.util.ViewUtils
import com.priberix.chewyforvets.ui.main.views.prescription.welrito.WelriToAuthView

class NoExpirationCheckListener(private val view: WelriToAuthView) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(record: CompoundButton, checked: Boolean) {
        view.stateSubject.c(
            WelriToEvent.NoExpirationCheckedEvent(
                checked
            )
        )
        ViewUtils.showOrHide(view.binding.expirationDateTextInputLayout, !checked, View.GONE)
        ViewUtils.showOrHide(view.binding.expirationDateContainerDummy, checked, View.GONE)
        // Disabling both containers while the box is checked keeps taps from opening the picker;
        // unchecking re-enables them.
        view.binding.expirationDateClickContainer.isEnabled = !checked
        view.binding.expirationDateContainer.isEnabled = !checked
    }

}
