/*
 * Shows a date picker for the prescription's expiration date. The picker opens on the stored date,
 * or on today when that date is missing or already past. It only allows dates from fourteen days
 * ahead up to one year ahead. The date the user picks goes to the OnDateSetListener passed in.
 */
package app.prescription2

import android.app.DatePickerDialog
import android.view.View
import androidx.fragment.app.*
import app.zip.formatDate
import app.zip.isPast
import app.zip.toDateParts
import app.zip.today
import com.priberix.chewyforvets.ui.main.pages.prescription.prescriptiondetails.PrescriptionDetailsFragment
import java.util.Calendar

class DatePickerClickListener(
    private val fragment: PrescriptionDetailsFragment,
    private val listener: DatePickerDialog.OnDateSetListener
) : View.OnClickListener {
    override fun onClick(v: View) {
        var prescription =
            fragment.presenter.stateSubject.P().prescription
        var expirationDate = prescription?.expirationDate

        // A missing prescription and a missing expiry date both fall back to today.
        if (prescription == null || expirationDate == null) {
            expirationDate = today()
        }

        // A stored date that has already passed also opens on today instead.
        if (expirationDate.isPast()) {
            expirationDate = today()
        }

        // The date goes to a string in format 4 and back to year, month and day parts for the
        // dialog.
        val datePickerDateIsoString = expirationDate.formatDate(4)
        val (year, month, day) = datePickerDateIsoString.toDateParts()

        val datePickerDialog = DatePickerDialog(
            fragment.U(),
            listener,
            year,
            month,
            day
        )

        // Selectable range: from two weeks ahead up to one year ahead
        datePickerDialog.datePicker.minDate = System.currentTimeMillis() + (14 * 24 * 60 * 60 * 1000)
        // 14 × 24 × 60 × 60 × 1000 is 1,209,600,000 ms, which still fits in an Int. The upper
        // bound is one calendar year from now in the default time zone.
        val maxDate = Calendar.getInstance()
        maxDate.add(Calendar.YEAR, 1)
        datePickerDialog.datePicker.maxDate = maxDate.timeInMillis

        datePickerDialog.show()
    }
}
