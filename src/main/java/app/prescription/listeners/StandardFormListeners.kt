package app.prescription.listeners

import android.app.DatePickerDialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import android.widget.DatePicker
import app.binding.*
import app.prescription.ui.component1
import app.prescription.ui.component2
import app.prescription.ui.component3
import app.zip.DateFormatter
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.main.views.prescription.standard.StandardPrescriptionView
import java.util.Calendar

/*
 * The standard prescription form's listeners, as the compound form's (app.prescription.ui) do
 * the same for that form.
 */

/** The PRN change the standard form emits: the compound form's event. */
object PrescriptionEvent {
    typealias UnlimitedRefillsChanged = app.prescription.ui.PrescriptionEvent.UnlimitedRefillsChangedEvent
}

class ToggleMedicationDetailsListener(private val prescriptionView: StandardPrescriptionView) : View.OnClickListener {
    override fun onClick(view: View?) = toggle(prescriptionView.binding.medicationDetailsContainer, prescriptionView.binding.medicationDetailsChevron)
}

class TogglePrescriptionDetailsListener(private val prescriptionView: StandardPrescriptionView) : View.OnClickListener {
    override fun onClick(view: View?) = toggle(prescriptionView.binding.prescriptionDetailsContainer, prescriptionView.binding.prescriptionDetailsChevron)
}

/** A visible section is hidden, any other shown; the chevron turns between 90 and 270 degrees. */
private fun toggle(container: View, chevron: View) {
    container.visibility = if (container.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    chevron.rotation = if (chevron.rotation == 90f) 270f else 90f
}

class ExpirationDateClickListener(
    private val prescriptionView: StandardPrescriptionView,
    private val context: Context,
    private val listener: DatePickerDialog.OnDateSetListener
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The picker opens at the date in the field; two weeks from now to one year from now.
        val (year, month, day) = DateFormatter.parseDate(prescriptionView.binding.expirationDate.text.toString())
        val dialog = DatePickerDialog(context, listener, year, month, day)
        val next = Calendar.getInstance()
        next.add(Calendar.YEAR, 1)
        dialog.datePicker.minDate = System.currentTimeMillis() + (1000 * 60 * 60 * 24 * 14)
        dialog.datePicker.maxDate = next.timeInMillis
        dialog.show()
    }
}

class DateSetListener(private val prescriptionView: StandardPrescriptionView) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(picker: DatePicker?, y: Int, m: Int, d: Int) {
        val cal = Calendar.getInstance()
        cal.set(y, m, d)
        prescriptionView.binding.expirationDate.setText(DateFormatter.formatDate(cal.time, 4))
    }
}

class RefillsCheckedListener(
    private val prescriptionView: StandardPrescriptionView,
    private val context: Context
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // PRN locks the refills field and shows the PRN label; unchecking empties it.
        val binding = prescriptionView.binding
        binding.refillsText.isEnabled = !isChecked
        binding.refillsText.setText(if (isChecked) context.getString(R.string.prn_selected) else "")
        binding.refillsTextInputLayout.error = ""
        prescriptionView.eltaRaSubject.onNext(PrescriptionEvent.UnlimitedRefillsChanged(isChecked))
    }
}

/** Usage instructions: the typed text goes to the sig-code suggestions. */
class DosageTextWatcher(private val prescriptionView: StandardPrescriptionView) : SigCodeTextWatcher() {
    override fun afterTextChanged(editable: Editable?) {
        prescriptionView.autoCompleteAdapter?.inputText = editable.toString()
    }
}

class NotesTextWatcher(private val prescriptionView: StandardPrescriptionView) : SigCodeTextWatcher() {
    override fun afterTextChanged(editable: Editable?) {
        prescriptionView.autoCompleteAdapter?.inputText = editable.toString()
    }
}

abstract class SigCodeTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
