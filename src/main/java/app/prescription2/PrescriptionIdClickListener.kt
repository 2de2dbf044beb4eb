/*
 * On click, passes ResetEvent into the vet selection relay and navigates to telvoVikFragment. The
 * prescription id goes in the bundle under the R.string.prescriptionId key.
 */
package app.prescription2

import android.os.Bundle
import android.view.View
import androidx.navigation.NavOptions
import app.mapper3.ModelMappers
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.main.pages.prescription.prescriptiondetails.PrescriptionDetailsFragment
import data.order.PrescriptionDetails

class PrescriptionIdClickListener(
    private val fragment: PrescriptionDetailsFragment,
    private val args: PrescriptionDetails
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The reset goes out before navigate, while this screen is still the current destination.
        fragment.vetSelectionRelay.c(PrescriptionEvent.ResetEvent)

        fragment.navController.navigate(
            R.id.telvoVikFragment,
            Bundle().apply {
                putString(fragment.getString(R.string.prescriptionId), args.prescriptionId)
            },
            ModelMappers.buildSlideOptionsWithDefaults(NavOptions.Builder(), null, 3)
        )
    }
}
