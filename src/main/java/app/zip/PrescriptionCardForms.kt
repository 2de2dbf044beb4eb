package app.zip

import android.content.Context
import android.text.Spannable
import java.util.Date

/** A date in the cards' default style. */
fun formatDate(date: Date): String = DateFormatter.formatDate(date)

/** Bold from start to the end of the text: the value after a card label. */
fun applyValueStyle(spannable: Spannable, context: Context, start: Int) =
    DateFormatter.bold(spannable, context, start, spannable.length)
