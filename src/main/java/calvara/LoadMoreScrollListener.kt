/*
 * Scroll listener that acts once: when the list comes to rest, it puts the owner's regular
 * onScrollListener back on the stored RecyclerView and removes itself.
 */
package calvara

import androidx.recyclerview.widget.RecyclerView
import com.priberix.chewyforvets.ui.main.pages.vet.TelvoVikFragment
import ei.*

class LoadMoreScrollListener(
    val recyclerView: RecyclerView,
    val fragment: TelvoVikFragment.VetsObserver,
    val vets: List<Any>
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Both calls use the stored recyclerView, not the callback's parameter, and any state
            // other than idle leaves the listeners as they are.
            this.recyclerView.addOnScrollListener(fragment.owner.onScrollListener)
            this.recyclerView.removeOnScrollListener(this)
        }
    }
}
