/*
 * Handles toolbar clicks on the email search screen: tapping cancel_rx pops back to the pet
 * selection destination (the Rx one when the fragment's isRxFlow is set), only while inRxFlow is
 * false.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.create.emailconfirmation.search

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.priberix.chewyforvets.R

class EmailSearchMenuListener(val owner: EmailSearchFragment.ToolbarStateObserver,
                              val inRxFlow: Boolean) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (R.id.cancel_rx == item.itemId && !inRxFlow) {
            owner.fragment.navController.popBackStack(
                    if (owner.fragment.isRxFlow) R.id.rxSelectPetFragment else R.id.selectPetFragment,
                    false)
        }

        // Returning false when inRxFlow is true leaves every menu click unhandled here.
        return !inRxFlow
    }
}
