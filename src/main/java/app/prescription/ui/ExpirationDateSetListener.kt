/*
 * Writes the date picked in the dialog back into the expiration date field as formatted text.
 */
package app.prescription.ui
import app.binding.*

import android.app.DatePickerDialog
import android.widget.DatePicker
import app.zip.DateFormatter
import com.priberix.chewyforvets.ui.main.views.prescription.compound.CompoundPrescriptionView
import java.util.Calendar

class ExpirationDateSetListener(
    private val prescriptionView: CompoundPrescriptionView
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(picker: DatePicker?, y: Int, m: Int, d: Int) {
        val cal = Calendar.getInstance()
        // Only year, month and day are replaced. The time of day stays as it was when the calendar
        // was created.
        cal.set(y, m, d)
        val timestamp = cal.time
        prescriptionView.binding.expirationDate.setText(DateFormatter.formatDate(timestamp, 4))
    }
}
