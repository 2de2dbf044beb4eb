/*
 * Sets the notes container's error text to an empty string whenever an item arrives, ignoring the
 * item's value.
 */
package app.prescription.ui
import app.binding.*

import com.priberix.chewyforvets.ui.main.views.prescription.compound.CompoundPrescriptionView

class NotesErrorObserver<T>(private val prescriptionView: CompoundPrescriptionView) : hi.e<T> {
    override fun e(t: T) {
        prescriptionView.binding.notesToPharmacistContainer.error = ""
    }
}
