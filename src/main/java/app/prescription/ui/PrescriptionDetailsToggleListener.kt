/*
 * Shows or hides the prescription details section on each click and turns its arrow between two
 * angles to match.
 */
package app.prescription.ui
import app.binding.*

import android.view.View
import app.view.setVisible
import com.priberix.chewyforvets.ui.main.views.prescription.compound.CompoundPrescriptionView

class PrescriptionDetailsToggleListener(
    private val prescriptionView: CompoundPrescriptionView
) : View.OnClickListener {
    override fun onClick(view: View?) {
        prescriptionView.binding.prescriptionDetailsContainer.setVisible(
            visible = prescriptionView.binding.prescriptionDetailsContainer.visibility != View.VISIBLE,
            goneOverride = View.GONE
        )
        // Only an exact 90 goes to 270; any other angle, such as an initial 0, goes to 90.
        prescriptionView.binding.prescriptionDetailsArrow.rotation =
            if (prescriptionView.binding.prescriptionDetailsArrow.rotation == 90f)
                270f
            else
                90f
    }
}
