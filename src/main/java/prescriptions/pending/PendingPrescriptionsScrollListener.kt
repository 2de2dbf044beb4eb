/*
 * Turns list scrolling into events for the pending prescriptions view. When scrolling stops, it
 * reports the first visible row and, if the list cannot move further down, that the bottom was
 * reached. While scrolling, it shrinks or extends the extended button.
 */
package prescriptions.pending

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.priberix.chewyforvets.ui.main.pages.prescription.pendingprescription.PendingPrescriptionsView
import ei.*

internal class PendingPrescriptionsScrollListener(
    private val recyclerView: RecyclerView, private val view: PendingPrescriptionsView
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return

        // current scroll position of the list
        val index = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

        view.scrollPositionProcessor.onNext(PendingPrescriptionsEvent.ScrollPositionChangedEvent(index))

        // canScrollVertically(1) tests downward scrolling; false means the end of the list is
        // shown, which the view model may turn into a next-page fetch.
        val bottomReached = !this.recyclerView.canScrollVertically(1)
        if (bottomReached) {
            view.reachedBottomProcessor.onNext(PendingPrescriptionsEvent.ReachedBottomEvent.instance)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Scrolling up and a dy of zero both extend the button.
        if (dy > 0) view.extendedButtonCallback?.shrink()
        else view.extendedButtonCallback?.extend()
    }
}
