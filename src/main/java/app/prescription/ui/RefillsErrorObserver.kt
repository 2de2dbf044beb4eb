/*
 * Sets the refills layout's error text to an empty string whenever an item arrives, ignoring the
 * item's value.
 */
package app.prescription.ui
import app.binding.*

import com.priberix.chewyforvets.ui.main.views.prescription.compound.CompoundPrescriptionView

class RefillsErrorObserver<T>(private val prescriptionView: CompoundPrescriptionView) :
    hi.e<T> {
    override fun e(t: T) {
        prescriptionView.binding.refillsTextInputLayout.error = ""
    }
}
