/*
 * When a prescription is clicked, opens editScriptFragment2 with a slide transition and passes
 * that PrescriptionItem in a Bundle.
 */
package app.prescription

import android.os.Bundle
import android.view.View
import androidx.navigation.NavOptions
import app.draft.model.PrescriptionItem
import app.mapper3.buildSlideOptionsWithDefaults
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.main.pages.prescription.create.petprescriptions.PetPrescriptionsFragment

class EditPrescriptionClickListener(val prescriptionItem: PrescriptionItem,
                                    val fragment: PetPrescriptionsFragment.PrescriptionOwner)
    : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.host.navController.navigate(
                R.id.editScriptFragment2,
                Bundle().apply {
                    // The key comes from a string resource, so the receiving screen must look it
                    // up with the same R.string.prescriptionItem to get the item back.
                    this.putSerializable(fragment.host.getString(R.string.prescriptionItem), prescriptionItem)
                },
                NavOptions.Builder().buildSlideOptionsWithDefaults())
    }
}
