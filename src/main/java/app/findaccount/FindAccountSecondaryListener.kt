/*
 * Secondary-button handler that sends ContinueEvent through the fragment's selectActionRelay, the
 * same event the retry listener sends.
 */
package app.findaccount

import android.content.DialogInterface
import com.priberix.chewyforvets.ui.main.pages.prescription.create.clientmatchrecovery.change.FindChewyAccountFragment

class FindAccountSecondaryListener(private val owner: FindChewyAccountFragment.SecondaryHost) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        owner.fragment.selectActionRelay.accept(FindAccountEvent.ContinueEvent)
    }
}
