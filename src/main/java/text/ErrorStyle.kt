package text

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

/**
 * Marks text[start, end) as an error heading: bold, in the error red.
 */
fun applyErrorStyle(text: Spannable, context: Context, start: Int, end: Int) {
    text.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    text.setSpan(ForegroundColorSpan(Color.parseColor("#B00020")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}
