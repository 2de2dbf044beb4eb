/*
 * Menu-item handler for the find-account screen. For the cancel_rx id it opens the order summary
 * page, then pops back to rxSelectPetFragment, keeping that destination on the stack. Every id,
 * handled or not, returns true.
 */
package app.findaccount

import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.main.pages.prescription.create.clientmatchrecovery.change.FindChewyAccountFragment

class CancelRxSelectionHandler(private val owner: FindChewyAccountFragment.NavHost) : (Int) -> Boolean {
    override fun invoke(arg: Int): Boolean {
        if(arg == R.id.cancel_rx) {
            owner.fragment.openPage("RxOrderSummaryFragmentPresenter")
            owner.fragment.navController().popBackStack(R.id.rxSelectPetFragment, false)
        }
        return true
    }
}
