/*
 * Reports clients-list scrolling to the view. On each stop it sends the first visible row and, at
 * the bottom, a reached-end signal. During scrolling it shrinks or extends the extended button by
 * direction.
 */
package dashboard

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.priberix.chewyforvets.ui.main.pages.directory.clients.view.ClientsView
import ei.*

class ClientsScrollListener(
    private val recyclerView: RecyclerView,
    private val clientsView: ClientsView
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // The cast assumes a LinearLayoutManager.
            clientsView.searchClearedProcessor.onNext(
                ClientsEvent.RecyclerScrollPositionChangedEvent(
                    (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                )
            )
            // This is false at the bottom, so ReachedEndEvent repeats on every idle stop there.
            if (!this.recyclerView.canScrollVertically(1)) {
                clientsView.clientAddedProcessor.onNext(ClientsEvent.ReachedEndEvent)
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // A dy of 0 takes the extend branch.
        if (dy > 0) {
            clientsView.extendedButtonCallback?.onShrink()
        } else {
            clientsView.extendedButtonCallback?.onExtend()
        }
    }
}
