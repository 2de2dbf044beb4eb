package extensions

import android.view.View
import android.widget.ScrollView
import androidx.appcompat.widget.Toolbar

/*
 * The view helpers in the call forms the new-prescription payment screen uses.
 */

/** setupToolbar with the toolbar passed first and the handlers named onUpClick and onMenuItemClick. */
fun setupToolbar(toolbar: Toolbar, navigationIcon: Int, onUpClick: () -> Unit, onMenuItemClick: (Int) -> Boolean) =
    toolbar.setupToolbar(navigationIcon, null, null, onUpClick) { onMenuItemClick(it) }

/** Whether the scroll view is scrolled away from its top. */
fun ScrollView.scrollViews() = scrollObservable()

fun show(view: View) = view.show()

fun hide(view: View) = view.hide()

/*
 * The view helpers in the forms the new-prescription order summary calls.
 */

/** setup under the name the order summary calls. */
fun Toolbar.setUpToolbar(type: Int, onNavigationClick: () -> Unit = {}, onMenuItemClick: (Int) -> Boolean = { false }) =
    setup(type, onNavigationClick, onMenuItemClick)

/** The toolbar's shadow while content is scrolled under it. */
fun Toolbar.setElevated(elevated: Boolean) = applyScrollState(elevated)

