/*
 * Opens the prescription details screen with a slide transition when a prescription row is
 * selected, passing the selected id in a bundle.
 */
package app.orders.details

import android.os.Bundle
import androidx.navigation.NavOptions
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.main.pages.orders.details.OrderDetailsFragment
import navoptions.slideOptions
import app.draftorder.PrescriptionDetailsView

class PrescriptionClickListener(fragment: OrderDetailsFragment) :
    PrescriptionDetailsView.ItemClickListener {

    val fragment: OrderDetailsFragment = fragment

    override fun onSelect(id: String) {
        fragment.findNavController()
            .navigate(
                R.id.prescriptionDetailsFragment,
                Bundle().apply {
                    // The bundle key comes from a string resource, so the destination must read
                    // the id under the same resource string.
                    putString(fragment.getString(R.string.prescriptionId), id)
                },
                NavOptions.Builder().slideOptions()
            )
    }
}
