package app.util2

import android.view.View
import extensions.setVisibleOrGone as setVisibleOrGoneInExtensions

/** View helpers as the pet step's adapter calls them. */
object ViewUtils {
    fun setVisibleOrGone(view: View, visible: Boolean) = view.setVisibleOrGoneInExtensions(visible)
}
