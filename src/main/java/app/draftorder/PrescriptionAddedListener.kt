/*
 * Handles a product click by opening the prescription editor. The clicked draft order line and its
 * variant summary are packed into a bundle under keys read from string resources. The owner's
 * navigation controller then moves to the edit-script destination with slide options.
 */
package app.draftorder

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.main.pages.orders.create.prescription.PrescriptionFragment
import com.priberix.domain.order.dto.DraftOrderLine
import com.priberix.domain.order.dto.summary.VariantSummary
import mappers.ModelMappers
import prescription.ui.ProductView

/*
 * Listens for prescription added
 */
class PrescriptionAddedListener(val prescriptionFragment: PrescriptionFragment.NewPrescriptionHandler) :
    ProductView.OnProductClickListener {

  override fun onProductClicked(newlyAddedPrescription: Pair<DraftOrderLine, VariantSummary>) {
    val flag = PrescriptionFragment.DEFAULT_FLAG
    val navigationController: NavController = prescriptionFragment.owner.navController
    val prescriptionBundle = Bundle().apply {
      // The edit flag is always true here. Each key is resolved through the owner's getString, so
      // it must match the string the destination reads back.
      putBoolean(prescriptionFragment.owner.getString(R.string.isEdit), true)
      putSerializable(prescriptionFragment.owner.getString(R.string.draftOrderLine), newlyAddedPrescription.first)
      putSerializable(prescriptionFragment.owner.getString(R.string.variantSummary), newlyAddedPrescription.second)
    }
    navigationController.navigate(
        R.id.editScriptFragment,
        prescriptionBundle,
        ModelMappers.buildSlideOptionsWithDefaults(NavOptions.Builder(), null, 3))
  }

}
