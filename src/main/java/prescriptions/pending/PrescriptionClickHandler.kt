/*
 * A row click passes the prescription id to onPrescriptionClickListener and does nothing while
 * that listener is null.
 */
package prescriptions.pending

import com.priberix.chewyforvets.ui.main.pages.prescription.pendingprescription.PendingPrescriptionsView

internal class PrescriptionClickHandler(private val view: PendingPrescriptionsView) : (String) -> Unit {

    override fun invoke(id: String) {
        view.onPrescriptionClickListener?.onPrescriptionClick(id)
    }
}
