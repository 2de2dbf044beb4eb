/*
 * Reacts to the switch by locking or unlocking the refills field, filling or emptying its text,
 * resetting its error, and emitting PrnChanged on the view's selectionSubject.
 */
package app.prescription.ui
import app.binding.*

import android.content.Context
import android.widget.CompoundButton
import app.binding.FormBinding
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.main.views.prescription.compound.CompoundPrescriptionView

class RefillsSwitchListener(
    private val refillsViews: FormBinding,
    private val prescriptionView: CompoundPrescriptionView,
    private val context: Context
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        refillsViews.refillsText.isEnabled = !isChecked
        // When checked, the field shows the prn_selected string and cannot be edited. When
        // unchecked, it is emptied and becomes editable again.
        refillsViews.refillsText.setText(
            if (isChecked) context.getString(R.string.prn_selected)
            else ""
        )
        refillsViews.refillsTextInputLayout.error = ""
        prescriptionView.selectionSubject.c(PrescriptionFormEvent.PrnChanged(isChecked))
    }
}
