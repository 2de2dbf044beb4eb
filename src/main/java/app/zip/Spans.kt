package app.zip

import android.content.Context
import android.text.Spannable
import android.text.Spanned
import androidx.annotation.ColorRes
import app.ui.widgets.LinkClickSpan

/*
 * DateFormatter's span and contact helpers in the extension form the screens import.
 */

/** Makes the whole text a link (not underlined) that runs onClick when tapped. */
fun Spannable.clickSpan(onClick: () -> Unit) {
    setSpan(LinkClickSpan(onClick, false), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/** Bold over the whole text. */
fun Spannable.style(context: Context) = DateFormatter.applySpan(this, context)

/** Colours the text from start to end (to the end of the text when end is null). */
fun Spannable.color(context: Context, @ColorRes color: Int, end: Int?, start: Int) =
    DateFormatter.setColorSpan(this, context, color, end, start)

/** Opens the dialler with the number filled in. */
fun Context.dialPhone(phone: String) = DateFormatter.callPhone(this, phone)

/** Opens an e-mail app with the address filled in. */
fun Context.composeEmail(email: String) = DateFormatter.sendEmail(this, email)
