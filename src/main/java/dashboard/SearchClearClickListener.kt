/*
 * Click handler that empties the view's search field; it does not itself emit any search event.
 */
package dashboard

import android.view.View
import com.priberix.chewyforvets.ui.main.pages.directory.clients.view.ClientsView

class SearchClearClickListener(private val clientsView: ClientsView) : View.OnClickListener {

    override fun onClick(v: View?) {
        clientsView.binding.search.setText("")
    }

}
