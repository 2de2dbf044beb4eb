package dashboard

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.priberix.chewyforvets.ui.main.pages.directory.clients.view.ClientsView

class FilterClickListener(private val clientsView: ClientsView) : View.OnClickListener {

    /**
     * Assumes filterDialog is a BottomSheetDialog; any other type throws ClassCastException.
     */
    override fun onClick(v: View?) {
        (clientsView.bindingNavigator.third as BottomSheetDialog).show()
    }

}
