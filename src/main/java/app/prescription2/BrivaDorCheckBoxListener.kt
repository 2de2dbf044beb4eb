/*
 * Reacts to a click on the checkbox by building an UnlimitedRefillsChangedEvent from its checked
 * state for the fragment's quantityRelay, then updating the refills spinner with the same state.
 */
package app.prescription2

import android.view.View
import com.priberix.chewyforvets.ui.main.pages.prescription.prescriptiondetails.PrescriptionDetailsFragment
import com.google.android.material.checkbox.MaterialCheckBox
import data.order.PrescriptionDetails
import stock.ItemType

class BrivaDorCheckBoxListener(
    private val checkBox: MaterialCheckBox,
    private val fragment: PrescriptionDetailsFragment,
    private val args: PrescriptionDetails
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.quantityRelay.c(PrescriptionEvent.UnlimitedRefillsChangedEvent(checkBox.isChecked))
        // The second argument is true only when the prescription category is ItemType.RX.
        fragment.updateRefillsSpinner(checkBox.isChecked, args.prescriptionCategory == ItemType.RX)
    }
}
