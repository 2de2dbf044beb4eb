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
