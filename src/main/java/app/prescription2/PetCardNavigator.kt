/*
 * Handles a pet card selection on prescription details. It passes ResetEvent into the vet
 * selection relay, then navigates to petDetailsFragment with slide options built by ModelMappers.
 */
package app.prescription2

import android.os.Bundle
import androidx.navigation.NavOptions
import app.mapper3.ModelMappers
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.main.pages.directory.pets.PetCard
import com.priberix.chewyforvets.ui.main.pages.prescription.prescriptiondetails.PrescriptionDetailsFragment
import data.order.PrescriptionDetails

class PetCardNavigator(
    private val fragment: PrescriptionDetailsFragment,
    private val args: PrescriptionDetails
) : PetCard.PetCardListener {
    override fun onSelected(petId: String) {
        fragment.vetSelectionRelay.c(PrescriptionEvent.ResetEvent)

        fragment.navController.navigate(
            R.id.petDetailsFragment,
            Bundle().apply {
                // The bundle carries args.petDetails, the prescription's own pet, under a key
                // taken from a string resource. The editable flag is set to false for the
                // destination.
                putSerializable(fragment.getString(R.string.petDetails), args.petDetails)
                putBoolean(fragment.getString(R.string.editable), false)
            },
            ModelMappers.buildSlideOptionsWithDefaults(NavOptions.Builder(), null, 3)
        )
    }
}
