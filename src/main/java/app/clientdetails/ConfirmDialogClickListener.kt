/*
 * For any dialog button, passes ConfirmClickedEvent to the owning fragment's confirmRelay. Both
 * the dialog and the which arguments are ignored.
 */
package app.clientdetails

import android.content.DialogInterface
import com.priberix.chewyforvets.ui.main.pages.orders.create.details.ClientDetailsFragment

class ConfirmDialogClickListener(
    private val owner: ClientDetailsFragment.DialogHandler) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        owner.fragment.confirmRelay.c(ClientDetailsEvent.ConfirmClickedEvent)
    }
}
