/*
 * Zero-argument callback that calls navigateBack on the owner's fragment and produces no result.
 */
package app.findaccount

import com.priberix.chewyforvets.ui.main.pages.prescription.create.clientmatchrecovery.change.FindChewyAccountFragment

class FindAccountCompletionAction(private val owner: FindChewyAccountFragment.NavHost) : () -> Unit {
    override fun invoke() {
        owner.fragment.navigateBack()
    }
}
