package util

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import androidx.annotation.StringRes
import app.zip.DateFormatter
import java.util.Date

/*
 * DateFormatter's date, span, device and e-mail helpers in the extension form some screens import
 * from util; each hands its receiver to the matching DateFormatter function.
 */

/** The date in one of DateFormatter's styles (4 = "MM/dd/yyyy"). */
fun Date.formatDate(style: Int): String = DateFormatter.formatDate(this, style)

/** The string resource filled with value, ready for spans. */
fun Context.formatSpannable(@StringRes template: Int, value: String): SpannableString =
    DateFormatter.formatSpannable(this, template, value)

/** Bold from start to end (the label before a value). */
fun Spannable.styleRange(context: Context, start: Int, end: Int) =
    DateFormatter.bold(this, context, start, end)

/** Tablets: the smallest width is at least 600dp. */
fun isLargeScreen(context: Context): Boolean = DateFormatter.isTablet(context)

/** Opens an e-mail app with the address filled in. */
fun Context.launchEmail(email: String) = DateFormatter.sendEmail(this, email)
