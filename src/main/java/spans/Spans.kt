package spans

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import android.text.style.StyleSpan

/**
 * Sets the text from start to its end in bold. A start outside the text is clamped to it.
 */
@Suppress("UNUSED_PARAMETER")
fun Spannable.makeBold(context: Context?, start: Int) {
    val from = start.coerceIn(0, length)
    setSpan(StyleSpan(Typeface.BOLD), from, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/** The string resource filled with value, ready for spans, under the name the order summary calls. */
fun Context.formatSpannable(@androidx.annotation.StringRes template: Int, value: String): android.text.SpannableString =
    app.zip.DateFormatter.formatSpannable(this, template, value)

/** Bold from start to end (the label before a value), under the name the order summary calls. */
fun Spannable.styleLabel(context: Context, start: Int, end: Int) = app.zip.DateFormatter.bold(this, context, start, end)
