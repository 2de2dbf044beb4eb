package app.welrito.auth

import android.widget.CompoundButton
import extensions.setVisible
import com.priberix.chewyforvets.ui.main.views.prescription.welrito.WelriToAuthView

class NoExpirationCheckListener(private val view: WelriToAuthView) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(record: CompoundButton, checked: Boolean) {
        // The event goes out before the fields toggle.
        view.stateSubject.c(
            WelriToEvent.NoExpirationCheckedEvent(
                checked
            )
        )
        // The input and its placeholder are shown alternately; disabling both containers stops
        // taps on the date while no expiration applies.
        view.binding.expirationDateTextInputLayout.setVisible(!checked, 8)
        view.binding.expirationDateContainerDummy.setVisible(checked, 8)
        view.binding.expirationDateClickContainer.isEnabled = !checked
        view.binding.expirationDateContainer.isEnabled = !checked
    }

}
