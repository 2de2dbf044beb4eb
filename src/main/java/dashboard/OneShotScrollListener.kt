package dashboard

import androidx.recyclerview.widget.RecyclerView
import com.priberix.chewyforvets.ui.main.pages.directory.clients.view.ClientsView
import ei.*

/**
 * Active only until the first idle scroll state, when it removes itself.
 */
class OneShotScrollListener(
    private val recyclerView: RecyclerView,
    private val holder: ClientsView,
    private val listeners: List<*>
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Once scrolling settles, hand back to the view's own listener and drop this one
            this.recyclerView.addOnScrollListener(holder.onScrollListener)
            // Acts on the constructor's recyclerView, not the callback argument.
            this.recyclerView.removeOnScrollListener(this)
        }
    }

}
