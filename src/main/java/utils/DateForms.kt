package utils

import android.content.Context
import app.zip.DateFormatter
import java.util.Date
import app.zip.isPast as isBeforeNow

/*
 * Date and device helpers under the names the prescription screens import them by.
 */
fun Date.isPast(): Boolean = isBeforeNow()

fun Context.isTablet(): Boolean = DateFormatter.isTablet(this)

/** MM/dd/yyyy, the form the expiration field is typed and parsed in. */
fun Date.toFormattedString(): String = DateFormatter.formatDate(this, 4)
