/*
 * Swipe-to-refresh sends the shared RefreshRequestedEvent, and the view model answers with a
 * FetchPrescriptionsAction marked refresh that keeps the current vet filter.
 */
package prescriptions.pending

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.priberix.chewyforvets.ui.main.pages.prescription.pendingprescription.PendingPrescriptionsView

internal class PendingRefreshListener(private val view: PendingPrescriptionsView) :
    SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        view.refreshProcessor.onNext(PendingPrescriptionsEvent.RefreshRequestedEvent.instance)
    }
}
