package app.view

import android.view.View
import extensions.setVisible

/**
 * View.setVisible (extensions) in the call form some screens use.
 */
object ViewUtils {
    fun setVisible(view: View, isVisible: Boolean, invisibleState: Int) = view.setVisible(isVisible, invisibleState)
}
