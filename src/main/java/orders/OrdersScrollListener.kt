/*
 * Hides the banner on downward scrolls and shows it otherwise; when scrolling stops, it swaps
 * itself for the fragment's own listener, so it acts for one scroll only.
 */
package orders

import androidx.recyclerview.widget.RecyclerView
import com.priberix.chewyforvets.ui.main.pages.orders.OrdersFragment
import extensions.hide
import extensions.show

class OrdersScrollListener(
    private val recyclerView: RecyclerView,
    private val ordersFragment: OrdersFragment,
    private val items: List<*>
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Hand scrolling back to the fragment's own listener once the list has settled
            this.recyclerView.addOnScrollListener(ordersFragment.onScrollListener)
            this.recyclerView.removeOnScrollListener(this)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0) {
            // The non-null assertion throws if the fragment's binding is null when a scroll
            // arrives.
            ordersFragment.binding!!.pimsBanner.hide()
        } else {
            // Also reached when dy is zero, so the banner shows on purely horizontal scrolls.
            ordersFragment.binding!!.pimsBanner.show()
        }
    }
}
