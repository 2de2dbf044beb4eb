package util

import androidx.appcompat.widget.Toolbar
import extensions.setupToolbar as setupToolbarInExtensions

/**
 * setupToolbar in the form the decline screen calls it: the toolbar first, then the navigation
 * icon (2 = back), title, menu, navigation click and menu click.
 */
fun setupToolbar(
    toolbar: Toolbar,
    navigationIcon: Int,
    title: String?,
    menuRes: Int?,
    onNavigationClick: () -> Unit,
    onMenuItemClick: ((Int) -> Unit)?
) = toolbar.setupToolbarInExtensions(navigationIcon, title, menuRes, onNavigationClick, onMenuItemClick)
