/*
 * Opens editScriptFragment with a slide transition for a draft order line. It marks the screen as
 * editing within the create-prescription flow and passes the line with its variant summary. Every
 * Bundle key is taken from a string resource.
 */
package app.prescription

import android.os.Bundle
import android.view.View
import androidx.navigation.NavOptions
import app.mapper3.buildSlideOptionsWithDefaults
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.main.pages.prescription.create.petprescriptions.PetPrescriptionsFragment
import com.priberix.domain.order.dto.DraftOrderLine
import com.priberix.domain.order.dto.summary.VariantSummary
import java.io.Serializable

class EditScriptClickListener(val draftOrderLineAndSummary: Pair<DraftOrderLine, VariantSummary>,
                              val owner: PetPrescriptionsFragment.ScriptOwner)
    : View.OnClickListener {

    override fun onClick(view: View) {
        owner.host.navController.navigate(
                R.id.editScriptFragment,
                Bundle().apply {
                    this.putBoolean(owner.host.getString(R.string.isEdit), true)
                    this.putBoolean(owner.host.getString(R.string.createRxFlow), true)
                    // Both casts are checked at click time: a line or summary that does not
                    // implement Serializable throws ClassCastException here.
                    this.putSerializable(owner.host.getString(R.string.draftOrderLine), draftOrderLineAndSummary.first as Serializable)
                    this.putSerializable(owner.host.getString(R.string.variantSummary), draftOrderLineAndSummary.second as Serializable)
                },
                NavOptions.Builder().buildSlideOptionsWithDefaults())
    }
}
