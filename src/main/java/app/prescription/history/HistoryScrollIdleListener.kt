/*
 * A one-shot scroll listener. The first time the list settles, it installs the view's regular
 * onScrollListener and then detaches itself.
 */
package app.prescription.history

import androidx.recyclerview.widget.RecyclerView
import com.priberix.chewyforvets.ui.main.pages.prescription.prescriptionhistory.PrescriptionHistoryView
import ei.*

class HistoryScrollIdleListener(
    private val recyclerView: RecyclerView,
    private val scrollListener: PrescriptionHistoryView,
    private val prescriptions: List<Any>
) : RecyclerView.OnScrollListener() {
    /**
     * On the first idle state, adds the view's onScrollListener back and removes this listener.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Dragging and settling states are ignored, so the swap waits until scrolling has fully
        // stopped.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            this.recyclerView
                .addOnScrollListener(scrollListener.onScrollListener)
            // Because it removes itself inside its own callback, every later idle state is handled
            // only by the view's listener.
            this.recyclerView.removeOnScrollListener(this)
        }
    }
}
