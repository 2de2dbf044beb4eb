/*
 * Lets a tap anywhere on the row toggle the checkbox, then reports the box's new state to the row.
 */
package prescription.ui

import android.view.View

import app.binding.CheckBoxFrameBinding

class PrescriptionRowClickListener(
    private val binding: CheckBoxFrameBinding,
    private val prescriptionView: ActivePrescriptionView
) : View.OnClickListener {
    override fun onClick(view: View?) {
        with(prescriptionView.binding) {
            // The constructor's binding is the row's own binding, so the box is flipped and then
            // read back.
            checkbox.isChecked = !binding.checkbox.isChecked
            prescriptionView.onCheckedChanged(binding.checkbox.isChecked)
        }
    }
}
