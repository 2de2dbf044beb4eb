/*
 * Passes a clicked prescription id to the history view's onRxHistoricRequestClickListener, and
 * does nothing while that listener is null.
 */
package app.prescription.history

import com.priberix.chewyforvets.ui.main.pages.prescription.prescriptionhistory.PrescriptionHistoryView

class RxHistoricRequestHandler(
    private val historyView: PrescriptionHistoryView
) : (String) -> Unit {

    override fun invoke(id: String) {
        historyView.onRxHistoricRequestClickListener?.onClick(id)
    }
}
