/*
 * Writes the date picked in the dialog into the expiration date field, using the same style 4
 * format used to preset the picker.
 */
package app.welrito.auth
import app.binding.*

import android.app.DatePickerDialog
import android.widget.DatePicker
import app.zip.DateFormatter
import com.priberix.chewyforvets.ui.main.views.prescription.welrito.WelriToAuthView
import java.util.Calendar

class ExpirationDateSetListener(private val view: WelriToAuthView) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        val calendar = Calendar.getInstance()
        // Only year, month and day are set, so the time of day stays at the current time. Month is
        // zero-based on both sides.
        calendar.set(year, month, day)
        val date = calendar.time
        val formatted = DateFormatter.formatDate(date, 4)
        // this.view is needed because the parameter named view shadows the property.
        this.view.binding.expirationDate.setText(formatted)
    }

}
