/*
 * Forwards checkbox taps to the row. The box has already toggled itself by then, so its current
 * state is passed on.
 */
package prescription.ui

import android.view.View

import app.binding.CheckBoxFrameBinding

class CheckboxClickListener(
    private val binding: CheckBoxFrameBinding,
    private val prescriptionView: ActivePrescriptionView
) : View.OnClickListener {
    override fun onClick(view: View?) {
        prescriptionView.onCheckedChanged(binding.checkbox.isChecked)
    }
}
