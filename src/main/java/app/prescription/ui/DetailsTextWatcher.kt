/*
 * Copies each finished edit into sigCodeAdapter's input text; the other two callbacks do nothing.
 */
package app.prescription.ui

import android.text.Editable
import android.text.TextWatcher
import com.priberix.chewyforvets.ui.main.views.prescription.compound.CompoundPrescriptionView

class DetailsTextWatcher(private val prescriptionView: CompoundPrescriptionView) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        // Skipped when sigCodeAdapter is null. A null editable becomes the string "null".
        prescriptionView.sigCodeAdapter?.inputText = editable.toString()
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
        // no op
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        // no op
    }
}
