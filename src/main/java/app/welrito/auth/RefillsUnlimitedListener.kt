/*
 * Handles the unlimited-refills checkbox. When checked, it locks the refills field and fills it
 * with the unlimited label. When unchecked, it unlocks and clears the field.
 */
package app.welrito.auth
import app.binding.*

import android.content.Context
import android.widget.CompoundButton
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.main.views.prescription.welrito.WelriToAuthView

class RefillsUnlimitedListener(private val view: WelriToAuthView, private val context: Context): CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(record: CompoundButton, checked: Boolean) {
        view.binding.refillsText.isEnabled = !checked
        view.binding.refillsText.setText(if (checked) context.getString(R.string.unlimited) else "")
        view.binding.refillsTextInputLayout.error = ""
        // This event goes to errorSubject, not stateSubject, after the error text is reset.
        view.errorSubject.c(WelriToEvent.UnlimitedRefillsChangedEvent(checked))
    }

}
