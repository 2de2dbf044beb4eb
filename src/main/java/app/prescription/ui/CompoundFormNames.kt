package app.prescription.ui

import java.util.Calendar
import java.util.Date

/*
 * The compound form's listeners read a parsed expiry date as its year, month (zero-based, as
 * DatePicker takes it) and day; a field that holds no date opens at today.
 */
private fun Date?.calendar(): Calendar = Calendar.getInstance().apply { if (this@calendar != null) time = this@calendar }
operator fun Date?.component1(): Int = calendar().get(Calendar.YEAR)
operator fun Date?.component2(): Int = calendar().get(Calendar.MONTH)
operator fun Date?.component3(): Int = calendar().get(Calendar.DAY_OF_MONTH)

/** The PRN switch's event: the form's unlimited-refills change. */
object PrescriptionFormEvent {
    typealias PrnChanged = PrescriptionEvent.UnlimitedRefillsChangedEvent
}
