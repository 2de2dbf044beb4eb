package extensions

import android.view.View

/**
 * Shows the view (VISIBLE).
 */
fun View.show() {
    visibility = View.VISIBLE
}

/**
 * Hides the view (GONE).
 */
fun View.hide() {
    visibility = View.GONE
}
