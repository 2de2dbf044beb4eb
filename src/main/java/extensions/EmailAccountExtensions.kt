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

/** Whether the scroll view is scrolled away from its top, as the create-account screen reads it. */
fun ScrollView.scrollChanges(): ei.e<Boolean> = scrollStates()

/** The toolbar lifts above content scrolled under it. */
fun androidx.appcompat.widget.Toolbar.setScrolled(scrolled: Boolean) = applyScrollState(scrolled)

/** applyScrollState with the expression texts R8 left in the connect screen's call. */
@Suppress("UNUSED_PARAMETER")
fun androidx.appcompat.widget.Toolbar.applyScrollState(expression: String, scrolled: Boolean, name: String) =
    applyScrollState(scrolled)

/**
 * The toolbar's navigation icon (type), title, menu and their handlers, as the connect screen
 * sets them up; mask is R8's mask of defaulted arguments.
 */
@Suppress("UNUSED_PARAMETER")
fun androidx.appcompat.widget.Toolbar.setUpMenu(
    type: Int, title: String?, menu: Int, onBack: () -> Unit, onMenuItem: (Int) -> Boolean, mask: Int
) = setupToolbar(type, title, menu, onBack) { onMenuItem(it) }

/** setupToolbar with the argument names the create-account screen passes. */
fun androidx.appcompat.widget.Toolbar.setupToolbar(navigateUpIcon: Int, menu: Int, navigateUp: () -> Unit) =
    setupToolbar(navigateUpIcon, null, menu, navigateUp)
