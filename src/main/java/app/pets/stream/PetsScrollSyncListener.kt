package app.pets.stream

import androidx.recyclerview.widget.RecyclerView
import com.priberix.chewyforvets.ui.main.pages.directory.pets.PetsView

/**
 * Waits for the list to stop scrolling, then attaches the pets view's scroll listener
 * and removes this one.
 */
internal class PetsScrollSyncListener(
    private val recyclerView: RecyclerView,
    private val owner: PetsView,
    private val items: List<Any>,
) : RecyclerView.OnScrollListener() {
    /**
     * Runs once: on the first idle state it hands scrolling over to the owner's listener, then
     * detaches itself.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            this.recyclerView.addOnScrollListener(owner.onScrollListener)
            this.recyclerView.removeOnScrollListener(this)
        }
    }
}
