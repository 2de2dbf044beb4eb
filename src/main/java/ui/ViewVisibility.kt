package ui

import android.view.View
import extensions.setVisible

/**
 * Shows a view, or hides it with the given state (GONE or INVISIBLE), as the prescription cards
 * call it.
 */
object ViewVisibility {
    fun setShown(view: View, shown: Boolean, hiddenState: Int) = view.setVisible(shown, hiddenState)
}
