/*
 * Clicking clears the highlighted prescription by sending a SelectedPrescriptionChangedEvent with
 * a null id, then calls filterByVetListener when it is set; the clicked View is not used.
 */
package prescriptions.pending

import android.view.View
import com.priberix.chewyforvets.ui.main.pages.prescription.pendingprescription.PendingPrescriptionsView
import ei.*

internal class ClearFilterClickListener(private val view: PendingPrescriptionsView) : View.OnClickListener {

    override fun onClick(view: View?) {
        this.view.selectedPrescriptionChangedProcessor.onNext(
            PendingPrescriptionsEvent.SelectedPrescriptionChangedEvent()
        )

        this.view.filterByVetListener?.onFilterByVet()
    }
}
