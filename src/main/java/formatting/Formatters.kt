package formatting

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import androidx.annotation.StringRes
import app.zip.DateFormatter
import java.util.Date

/**
 * DateFormatter's date and label helpers by the names the line cards call them; each hands its
 * arguments to the matching DateFormatter function.
 */
object Formatters {
    fun formatDate(date: Date, style: Int): String = DateFormatter.formatDate(date, style)

    /** The string resource filled with value, ready for spans. */
    fun labeledSpannable(context: Context, @StringRes template: Int, value: String): SpannableString =
        DateFormatter.formatSpannable(context, template, value)

    /** Bold from start to end: the label before a value. */
    fun styleRange(spannable: Spannable, context: Context, start: Int, end: Int) =
        DateFormatter.bold(spannable, context, start, end)

    /** Bold from start to the end of the text (mask: R8's mask of the defaulted end). */
    fun styleFrom(spannable: Spannable, context: Context, start: Int, mask: Int) =
        DateFormatter.applyStyle(spannable, context, start, mask)
}
