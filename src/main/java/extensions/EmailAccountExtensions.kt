package extensions

import android.view.View
import android.widget.ScrollView

/*
 * View helpers under the names the shop-account screens import them by.
 */

/** Whether the scroll view is scrolled away from its top. */
fun ScrollView.scrollEvents(): ei.e<Boolean> = scrollStates()

/** The shadow under a bar while content is scrolled under it. */
fun View.setShadow(show: Boolean) = setShadowVisible(show)

/** Shown, or gone. */
fun View.visible(show: Boolean) = setVisible(show)
