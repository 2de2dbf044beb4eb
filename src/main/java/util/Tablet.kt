package util

import android.content.Context
import app.zip.DateFormatter

/**
 * True on tablet-sized screens, where the directory shows its detail pane beside the list.
 */
fun Context.isTablet(): Boolean = DateFormatter.isTablet(this)
