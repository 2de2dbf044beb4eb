package prescriptions.pending

import androidx.recyclerview.widget.RecyclerView
import com.priberix.chewyforvets.ui.main.pages.prescription.pendingprescription.PendingPrescriptionsView
import ei.*

/**
 * This will hook into the recycler and listen for a scroll state change.
 * It will then add back in the scroll listener for live scroll changes
 * and remove itself from listening for changes. This is a one shot listener.
 */
internal class OneShotScrollListener(
    private val recyclerView: RecyclerView,
    private val listener: PendingPrescriptionsView,
    private val list: List<Any>
) : RecyclerView.OnScrollListener() {

    /**
     * Other states are ignored, so this listener stays attached until a scroll settles.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            this.recyclerView.addOnScrollListener(listener.scrollListener)
            // Removing itself right after restoring the live listener stops a later idle state
            // from adding it a second time.
            this.recyclerView.removeOnScrollListener(this)
        }
    }
}
