/*
 * Delays attaching the fragment's own scroll listener until the current scroll comes to rest.
 * Until then, scroll events reach only this temporary listener.
 */
package app.prescription.filter

import androidx.recyclerview.widget.RecyclerView
import com.priberix.chewyforvets.ui.main.pages.orders.create.prescription.create.search.SearchVariantsFragment

// Once scrolling stops, hands scrolling back to the fragment's listener and removes itself.
class OneShotScrollListener(
    private val recyclerView: RecyclerView,
    private val owner: SearchVariantsFragment,
    private val dataSource: List<*>
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            this.recyclerView.addOnScrollListener(owner.onScrollListener)
            // Removing itself right after handing over means later idle states never reach this
            // listener, so the owner's listener is added only once.
            this.recyclerView.removeOnScrollListener(this)
        }
    }
}
