package extensions

import android.view.View

/**
 * Shows the view, or hides it as GONE so it takes no layout space.
 */
fun View.setVisible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}
