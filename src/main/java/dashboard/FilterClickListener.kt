/*
 * Click handler that opens the filter bottom sheet from the view's binding navigator. The cast
 * throws if filterDialog is not a BottomSheetDialog.
 */
package dashboard

import android.view.View
import app.bottomsheet.dialog.BottomSheetDialog
import com.priberix.chewyforvets.ui.main.pages.directory.clients.view.ClientsView
import com.priberix.chewyforvets.ui.main.pages.directory.clients.view.filterDialog

class FilterClickListener(private val clientsView: ClientsView) : View.OnClickListener {

    override fun onClick(v: View?) {
        (clientsView.bindingNavigator.filterDialog as BottomSheetDialog).show()
    }

}
