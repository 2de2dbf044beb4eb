package com.priberix.chewyforvets.ui.main.pages.prescription.create.emailconfirmation.newaccount

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.priberix.chewyforvets.R

/** Pops back to pet selection when cancel is tapped; the click is only handled while [inRxFlow] is false. */
class EmailCreateAccountMenuListener(val owner: EmailCreateAccountFragment.ToolbarStateObserver, val inRxFlow: Boolean) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (R.id.cancel_rx == item.itemId && !inRxFlow) {
            // inclusive=false leaves the pet selection screen on top. Which one is picked by the
            // fragment's isRxFlow, not by inRxFlow.
            owner.fragment.navController.popBackStack(
                if (owner.fragment.isRxFlow) R.id.rxSelectPetFragment else R.id.selectPetFragment,
                false
            )
        }

        // Returning false while inRxFlow is true tells the Toolbar the click was not consumed.
        return !inRxFlow
    }
}
