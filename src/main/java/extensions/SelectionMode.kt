package extensions

import android.content.Context
import app.zip.DateFormatter

/**
 * Lists mark their selected row only in the two-pane (tablet) layout, where the selection stays
 * on screen beside the details.
 */
val Context.multiSelectionMode: Boolean
    get() = DateFormatter.isTablet(this)
