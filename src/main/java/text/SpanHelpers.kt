package text

import android.content.Context
import android.text.Spannable
import app.zip.DateFormatter

/** The bold style the e-mail search sets on the e-mail (mask: R8's mask of the defaulted end). */
object SpanHelpers {
    fun applyStyle(spannable: Spannable, context: Context, start: Int, mask: Int) =
        DateFormatter.applyStyle(spannable, context, start, mask)
}
