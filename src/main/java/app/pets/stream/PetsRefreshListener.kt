/*
 * Turns each pull-to-refresh gesture into a RefreshEvent pushed to the pets view's query
 * processor, with no state kept here.
 */
package app.pets.stream

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.priberix.chewyforvets.ui.main.pages.directory.pets.PetsView

/**
 * Listens to pull-to-refresh events.
 */
class PetsRefreshListener(private val petsViewHost: PetsView) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        petsViewHost.queryProcessor.onNext(PetsEvent.RefreshEvent)
    }
}
