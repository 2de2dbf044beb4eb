/*
 * Swipe-to-refresh hook. Each pull pushes RefreshRequestedEvent into the view's
 * clientRemovedProcessor, leaving the refresh work to whoever consumes it.
 */
package dashboard

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.priberix.chewyforvets.ui.main.pages.directory.clients.view.ClientsView
import ei.*

class ClientsRefreshListener(private val clientsView: ClientsView) :
    SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        clientsView.clientRemovedProcessor.onNext(ClientsEvent.RefreshRequestedEvent)
    }

}
