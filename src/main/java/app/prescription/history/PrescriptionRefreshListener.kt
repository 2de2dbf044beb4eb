/*
 * Forwards a swipe-to-refresh gesture to the history view's itemClickProcessor as a RefreshEvent,
 * which the store turns into a refresh fetch.
 */
package app.prescription.history

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.priberix.chewyforvets.ui.main.pages.prescription.prescriptionhistory.PrescriptionHistoryView
import ei.*

class PrescriptionRefreshListener(
    private val historyView: PrescriptionHistoryView
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        historyView.itemClickProcessor.c(PrescriptionHistoryEvent.RefreshEvent)
    }
}
