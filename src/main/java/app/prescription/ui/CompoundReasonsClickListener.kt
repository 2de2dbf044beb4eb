/*
 * Opens the brivaDorFragment destination when clicked, passing along the current prescription
 * item's compound reasons and its other text.
 */
package app.prescription.ui
import androidx.navigation.j

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.navigation.findNavController
import androidx.navigation.p_2
import app.navigation.buildNavOptions
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.main.views.prescription.compound.CompoundPrescriptionView

class CompoundReasonsClickListener(
    private val prescriptionView: CompoundPrescriptionView,
    private val context: Context
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Navigation uses the controller found from the prescription view, not from the clicked
        // view.
        prescriptionView.findNavController().j(
            R.id.brivaDorFragment, Bundle().apply {
                // The bundle keys come from string resources, so the receiving screen must read
                // them with the same resources. A missing item or reason list stores null.
                putSerializable(
                    context.getString(R.string.compound_reasons),
                    prescriptionView.prescriptionItem?.compoundReasons?.toTypedArray()
                )

                putString(
                    context.getString(R.string.compound_reason_other_text),
                    prescriptionView.prescriptionItem?.brivaDorOtherText
                )
            },
            p_2.a_2().buildNavOptions()
        )
    }
}
