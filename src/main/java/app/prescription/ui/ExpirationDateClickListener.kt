/*
 * Opens a date picker for the expiration date. The picker starts at the date currently shown in
 * the field and is limited to a window measured from the present moment.
 */
package app.prescription.ui
import app.binding.*

import android.app.DatePickerDialog
import android.content.Context
import android.view.View
import app.zip.DateFormatter
import com.priberix.chewyforvets.ui.main.views.prescription.compound.CompoundPrescriptionView
import java.util.Calendar

class ExpirationDateClickListener(
    private val prescriptionView: CompoundPrescriptionView,
    private val context: Context,
    private val listener: DatePickerDialog.OnDateSetListener
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val (year, month, day) = DateFormatter.parseDate(prescriptionView.binding.expirationDate.text.toString())

        // The listener passed in receives the picked date.
        val dialog = DatePickerDialog(context, listener, year, month, day)

        // The minimum offset is 1000·60·60·24·14 = 1,209,600,000 ms, which still fits in an Int.
        // The maximum is this calendar moved forward one year, at the same time of day.
        val next = Calendar.getInstance()
        next.add(Calendar.YEAR, 1)

        // earliest selectable date is two weeks from now, latest is one year from now
        dialog.datePicker.minDate = System.currentTimeMillis() + (1000 * 60 * 60 * 24 * 14)
        dialog.datePicker.maxDate = next.timeInMillis
        dialog.show()
    }
}
