package app.prescription.history

import androidx.recyclerview.widget.RecyclerView
import com.priberix.chewyforvets.ui.main.pages.prescription.prescriptionhistory.PrescriptionHistoryView

class HistoryScrollIdleListener(
    private val recyclerView: RecyclerView,
    private val scrollListener: PrescriptionHistoryView.ItemsSubmittedCallback,
    private val prescriptions: List<Any>
) : RecyclerView.OnScrollListener() {
    /**
     * On the first idle state, passes the view's onScrollListener to h and this listener to b0.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            this.recyclerView
                .h(scrollListener.historyView.onScrollListener)
            this.recyclerView.b0(this)
        }
    }
}
