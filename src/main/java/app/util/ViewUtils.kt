package app.util

import android.view.View

/** The vet-diet authorization form's show-or-hide, as app.view.ViewUtils sets visibility. */
object ViewUtils {
    fun showOrHide(view: View, visible: Boolean, hiddenState: Int) = app.view.ViewUtils.setVisible(view, visible, hiddenState)
}
