package app.draftorder.mapping

import android.app.DatePickerDialog
import android.view.View
import android.widget.CheckBox
import android.widget.DatePicker
import app.zip.DateFormatter
import com.priberix.chewyforvets.ui.main.pages.orders.create.prescription.create.edit.EditScriptFragment
import java.util.Calendar

/** Opens the expiry picker at the given day; the chosen date goes to dateSetListener. */
class DatePickerClickListener(
    private val fragment: EditScriptFragment,
    private val dateSetListener: DatePickerDialog.OnDateSetListener,
    private val year: Int,
    private val month: Int,
    private val day: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val dialog = DatePickerDialog(fragment.requireContext(), dateSetListener, year, month, day)
        val maxDate = Calendar.getInstance()
        maxDate.add(Calendar.YEAR, 1)
        dialog.datePicker.maxDate = maxDate.timeInMillis
        dialog.show()
    }
}

/** Writes the chosen expiry date into the form, in the style the editor reads back. */
class DateSetListener(private val fragment: EditScriptFragment) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val date = Calendar.getInstance()
        date.set(year, month, dayOfMonth)
        fragment.binding?.prescriptionEditDetails?.expirationDate?.setText(DateFormatter.formatDate(date.time, 4))
    }
}

/** The PRN (unlimited refills) box: updates the refills row and tells the presenter. */
class UnlimitedRefillsClickListener(
    private val checkbox: CheckBox,
    private val fragment: EditScriptFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        EditScriptFragment.updatePrnState(fragment, checkbox.isChecked)
        fragment.prnChanges.c(EditScriptEvent.UnlimitedRefillsChangedEvent(checkbox.isChecked))
    }
}
