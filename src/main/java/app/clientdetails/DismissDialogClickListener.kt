/*
 * For any dialog button, passes DismissClickedEvent to the fragment's dismissRelay. The presenter
 * answers that event by fetching the account again.
 */
package app.clientdetails

import android.content.DialogInterface
import com.priberix.chewyforvets.ui.main.pages.orders.create.details.ClientDetailsFragment

class DismissDialogClickListener(
    private val owner: ClientDetailsFragment.DialogHandler) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        owner.fragment.dismissRelay.c(ClientDetailsEvent.DismissClickedEvent)
    }
}
