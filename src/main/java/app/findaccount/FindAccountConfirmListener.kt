/*
 * Dialog confirm handler. It hides the keyboard first, then pushes ContinueEvent into the
 * fragment's selectActionRelay. ContinueEvent is the event whose branch in FindAccountViewModel
 * submits the email.
 */
package app.findaccount

import android.content.DialogInterface
import com.priberix.chewyforvets.ui.main.pages.prescription.create.clientmatchrecovery.change.FindChewyAccountFragment

class FindAccountConfirmListener(private val owner: FindChewyAccountFragment.ConfirmHost) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        owner.fragment.hideKeyboard()
        owner.fragment.selectActionRelay.accept(FindAccountEvent.ContinueEvent)
    }
}
