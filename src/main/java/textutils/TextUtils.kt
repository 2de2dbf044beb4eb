package textutils

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import androidx.annotation.StringRes
import app.zip.DateFormatter
import java.util.Date

/**
 * The label and date helpers the review formats its prescription rows with.
 */
fun formatLabel(context: Context, @StringRes template: Int, value: String): SpannableString =
    DateFormatter.formatSpannable(context, template, value)

fun boldRange(text: Spannable, context: Context, start: Int, end: Int) = DateFormatter.bold(text, context, start, end)

fun formatDate(date: Date): String = DateFormatter.formatDate(date)
