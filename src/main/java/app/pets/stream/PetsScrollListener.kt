package app.pets.stream

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.priberix.chewyforvets.ui.main.pages.directory.pets.PetsView

/**
 * Scroll listener for pets list. Used for infinite scrolling when we detect a
 * scroll to the end of the list.
 */
class PetsScrollListener(
    private val recyclerView: RecyclerView,
    private val petsViewHost: PetsView
) : RecyclerView.OnScrollListener() {
    /**
     * Once scrolling settles, reports the last visible position and asks for the next page if the
     * bottom has been reached.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                // Assumes a LinearLayoutManager; any other layout manager throws
                // ClassCastException here.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                petsViewHost.eventProcessor.onNext(
                    PetsEvent.RecyclerScrollPositionChangedEvent(
                        lastVisibleItemPosition
                    )
                )
                // Direction 1 means downward, so this is true only when nothing remains below.
                if (!this.recyclerView.canScrollVertically(1)) {
                    // We've reached the end of the list
                    petsViewHost.clickProcessor.onNext(PetsEvent.ScrollToEndEvent)
                }
            }
        }
    }

    /**
     * Shrink or extend the floating action button depending on scroll direction.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // A dy of zero takes the extend path.
        if (dy > 0) {
            // User scrolled down. Shrink the button.
            petsViewHost.extendedButtonCallback?.onShrink()
        } else {
            // User scrolled up. Extend the button unless more pets are being fetched.
            with(petsViewHost.presenter.viewStateRelay.value) {
                // Returns from onScrolled, leaving the button unchanged while there is no view
                // state or a fetch is running.
                if (this == null || fetchMoreInProgress) return
            }
            petsViewHost.extendedButtonCallback?.onExtend()
        }
    }
}
