package util

import android.view.View
import android.view.ViewGroup
import extensions.setVisible

/**
 * Shows the view, or hides it with hiddenState (GONE unless told otherwise).
 */
fun setVisibility(view: View, visible: Boolean, hiddenState: Int = View.GONE) {
    view.setVisible(visible, hiddenState)
}

/**
 * Shows the view, or hides it as GONE.
 */
fun setVisibilityBool(view: View, visible: Boolean) {
    view.setVisible(visible, View.GONE)
}

/**
 * setVisibilityBool by the name the status pill calls it: shown, or hidden as GONE.
 */
fun setVisible(view: View, visible: Boolean) = setVisibilityBool(view, visible)

/**
 * Enables or disables the view and everything inside it, so a container such as a search bar
 * stops taking input as a whole.
 */
fun setEnabled(view: View, enabled: Boolean) {
    view.isEnabled = enabled
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) {
            setEnabled(view.getChildAt(i), enabled)
        }
    }
}
