/*
 * Opens a date picker for the expiration date and sends the chosen date to the supplied listener.
 * The picker starts at the date already typed in the field, or at today's date when the field is
 * empty. Selection is limited to a window of future dates.
 */
package app.welrito.auth
import app.binding.*

import android.app.DatePickerDialog
import android.content.Context
import android.view.View
import app.zip.DateFormatter
import com.priberix.chewyforvets.ui.main.views.prescription.welrito.WelriToAuthView
import java.util.Calendar

class ExpirationDatePickerListener(
    private val view: WelriToAuthView,
    private val context: Context,
    private val listener: DatePickerDialog.OnDateSetListener
) : View.OnClickListener {

    override fun onClick(v: View) {
        val preset = if (view.binding.expirationDate.text.isNullOrEmpty()) {
            DateFormatter.formatDate(DateFormatter.currentDate(), 4)
        } else {
            view.binding.expirationDate.text.toString()
        }
        // The preset string is parsed into a triple passed as year, month and day. This depends on
        // parseDate reading what formatDate style 4 writes.
        val date = DateFormatter.parseDate(preset)
        val expirationDatePickerDialog = DatePickerDialog(context, listener, date.first, date.second, date.third)
        val calendar = Calendar.getInstance()
        // The max date is one calendar year from now, at the current time of day.
        calendar.add(Calendar.YEAR, 1)
        // selectable range: from two weeks ahead up to one year ahead
        expirationDatePickerDialog.datePicker.minDate = System.currentTimeMillis() + (14 * 24 * 60 * 60 * 1000)
        expirationDatePickerDialog.datePicker.maxDate = calendar.timeInMillis
        expirationDatePickerDialog.show()
    }

}
