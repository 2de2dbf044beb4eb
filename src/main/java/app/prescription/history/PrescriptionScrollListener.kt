/*
 * Reports the list's scroll state to the history view. When the list settles, it publishes the
 * first visible position and, at the bottom, asks for the next page. While the list scrolls, it
 * shrinks or extends the extended button.
 */
package app.prescription.history

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.priberix.chewyforvets.ui.main.pages.prescription.prescriptionhistory.PrescriptionHistoryView
import ei.*

class PrescriptionScrollListener(
    private val recyclerView: RecyclerView,
    private val historyView: PrescriptionHistoryView
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Throws ClassCastException if the list uses a layout manager that is not a
            // LinearLayoutManager.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            // This is RecyclerView.NO_POSITION (-1) when no item is visible.
            val pos = layoutManager.findFirstVisibleItemPosition()
            historyView.historicRequestProcessor
                .c(PrescriptionHistoryEvent.RecyclerScrollPositionChangedEvent(pos))
            // canScrollVertically(1) is false once the content cannot move further down, that is,
            // when the last row is in view.
            if (!this.recyclerView.canScrollVertically(1)) {
                historyView.refreshProcessor.c(PrescriptionHistoryEvent.FetchEvent)
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // A dy of zero, as in a layout pass, counts as upward and extends the button.
        if (dy > 0) {
            historyView.extendedButtonCallback?.shrink()
        } else {
            historyView.extendedButtonCallback?.extend()
        }
    }
}
