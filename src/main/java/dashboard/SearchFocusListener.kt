/*
 * Forwards every focus gain or loss of the search field as SearchFocusChangedEvent through the
 * view's clientSelectedProcessor.
 */
package dashboard

import android.view.View
import com.priberix.chewyforvets.ui.main.pages.directory.clients.view.ClientsView
import ei.*

class SearchFocusListener(private val clientsView: ClientsView) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        clientsView.clientSelectedProcessor.onNext(ClientsEvent.SearchFocusChangedEvent(hasFocus))
    }
}
