/*
 * Takes the day chosen in the date dialog and turns it into a Date. It writes that date, formatted
 * in format 4, into the expiration date text of the fragment's binding.
 */
package app.prescription2

import android.app.DatePickerDialog
import android.widget.DatePicker
import app.zip.formatDate
import com.priberix.chewyforvets.ui.main.pages.prescription.prescriptiondetails.PrescriptionDetailsFragment
import java.util.Calendar

class DateSetListener(private val fragment: PrescriptionDetailsFragment) :
    DatePickerDialog.OnDateSetListener {
    override fun onDateSet(
        view: DatePicker?,
        year: Int,
        month: Int,
        dayOfMonth: Int
    ) {
        // set changes only year, month and day, so the hour and minutes stay those of the current
        // time.
        val calendar = Calendar.getInstance().apply { set(year, month, dayOfMonth) }
        val date = calendar.time

        val dateString = date.formatDate(4)
        fragment.binding!!.expirationDateLayout.dateText.text = dateString
    }
}
