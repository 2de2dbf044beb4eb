/*
 * Opens brivaDorFragment from prescription details. A click first passes ResetEvent into the vet
 * selection relay. It then navigates with the prescription's compounding reasons and comment in a
 * bundle, using slide options built by ModelMappers.
 */
package app.prescription2

import android.os.Bundle
import android.view.View
import androidx.navigation.NavOptions
import app.mapper3.ModelMappers
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.main.pages.prescription.prescriptiondetails.PrescriptionDetailsFragment
import data.order.PrescriptionDetails

class CompoundReasonsClickListener(
    private val fragment: PrescriptionDetailsFragment,
    private val args: PrescriptionDetails
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.vetSelectionRelay.c(PrescriptionEvent.ResetEvent)

        fragment.navController.navigate(
            R.id.brivaDorFragment,
            Bundle().apply {
                // The keys come from string resources, so the destination must read them with the
                // same resources. The list becomes an array so it can be stored as Serializable,
                // and null reasons are stored as null.
                putSerializable(fragment.getString(R.string.compound_reasons),
                    args.compoundingReasons?.toTypedArray() as java.io.Serializable?
                )
                putString(fragment.getString(R.string.compound_reason_other_text),
                    args.compoundingReasonComment)
            },
            ModelMappers.buildSlideOptionsWithDefaults(NavOptions.Builder(), null, 3)
        )
    }
}
