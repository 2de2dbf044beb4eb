package app.zip

import java.util.Calendar
import java.util.Date

/** This date in one of DateFormatter's styles. */
fun Date.formatDate(style: Int = 3): String = DateFormatter.formatDate(this, style)

/** True for a day before today (today itself is not past). */
fun Date.isPast(): Boolean {
    val today = Calendar.getInstance()
    today.set(Calendar.HOUR_OF_DAY, 0)
    today.set(Calendar.MINUTE, 0)
    today.set(Calendar.SECOND, 0)
    today.set(Calendar.MILLISECOND, 0)
    return before(today.time)
}

/** Null when the text does not match the style. */
fun String.toDate(style: Int): Date? = DateFormatter.parseDate(this, style)

/**
 * Year, zero-based month and day of a date in style 4, as a DatePicker takes them; text that
 * does not parse gives today's.
 */
fun String.toDateParts(): Triple<Int, Int, Int> {
    val calendar = Calendar.getInstance()
    calendar.time = DateFormatter.parseDate(this, 4) ?: Date()
    return Triple(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
}

/** The current moment, as the date picker opens on it when a prescription has no usable date. */
fun today(): Date = Date()

/** DateFormatter.parseDate as a top-level function, as the PIN approval imports it. */
fun parseDate(text: String, style: Int = 4): Date? = DateFormatter.parseDate(text, style)
