package result

import com.google.gson.internal.bind.util.ISO8601Utils
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Reads and writes the server's Date ("yyyy-MM-dd") and DateTime ("yyyy-MM-ddTHH:mm:ss.SSSZ")
 * values.
 */
object DateParser {
    /**
     * Accepts a plain date or a full ISO 8601 date-time; anything else throws ParseException.
     */
    @JvmStatic
    fun parse(value: String): Date = ISO8601Utils.parse(value, ParsePosition(0))

    /**
     * Type 1 is a date ("yyyy-MM-dd"), type 2 a UTC date-time with milliseconds, type 3 the
     * display form ("MMM d, yyyy"). Locale.US keeps digits and month names fixed.
     */
    @JvmStatic
    fun formatDate(date: Date, type: Int): String = when (type) {
        1 -> SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)
        2 -> ISO8601Utils.format(date, true)
        3 -> SimpleDateFormat("MMM d, yyyy", Locale.US).format(date)
        else -> throw IllegalArgumentException("Unknown date format $type")
    }
}
