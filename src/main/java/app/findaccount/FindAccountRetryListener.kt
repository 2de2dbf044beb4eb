/*
 * Retry handler that pushes ContinueEvent into the fragment's selectActionRelay again. Unlike the
 * confirm listener, it leaves the keyboard as it is.
 */
package app.findaccount

import android.content.DialogInterface
import com.priberix.chewyforvets.ui.main.pages.prescription.create.clientmatchrecovery.change.FindChewyAccountFragment

class FindAccountRetryListener(private val owner: FindChewyAccountFragment.RetryHost) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        owner.fragment.selectActionRelay.accept(FindAccountEvent.ContinueEvent)
    }
}
