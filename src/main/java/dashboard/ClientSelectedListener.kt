/*
 * Forwards an adapter client selection to the view's click listener as the user's id, and does
 * nothing when no listener is set.
 */
package dashboard

import app.clients.ClientsAdapter
import app.staff.UserSummary
import com.priberix.chewyforvets.ui.main.pages.directory.clients.view.ClientsView

class ClientSelectedListener(private val clientsView: ClientsView) :
    ClientsAdapter.ClientSelectionListener {

    override fun onClientSelected(user: UserSummary) {
        clientsView.clientClickListener?.onClientClick(user.id)
    }
}
