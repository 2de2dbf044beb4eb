/*
 * Stores the PIN confirmation result in the prescriptions destination's saved state under the
 * pinConfirmed string key, then pops back there so that screen can read it.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.create.order.review

import com.priberix.chewyforvets.R
import io.reactivex.rxjava3.functions.Consumer

class PinConfirmedConsumer(val owner: RxOrderSummaryFragment.PinConfirmationObserver) : Consumer<Boolean> {
    override fun accept(t: Boolean) {
        val word =
                owner.fragment.navController.getBackStackEntry(R.id.prescriptionsFragment).savedStateHandle
        word[owner.fragment.getString(R.string.pinConfirmed)] = t
        owner.fragment.navController.popBackStack(R.id.prescriptionsFragment, false)
    }
}
