package extensions

import androidx.appcompat.widget.Toolbar

/**
 * Sets the toolbar's navigation icon (1 = close, 2 = back, anything else none), title and menu,
 * and their click handlers. onMenuItemClick gets the tapped item's id.
 */
fun Toolbar.setupToolbar(
    navigationIcon: Int,
    title: String? = null,
    menuRes: Int? = null,
    onNavigationClick: () -> Unit = {},
    onMenuItemClick: ((Int) -> Unit)? = null
) {
    when (navigationIcon) {
        1 -> setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_clear_material)
        2 -> setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        else -> this.navigationIcon = null
    }
    setNavigationOnClickListener { onNavigationClick() }
    if (title != null) {
        this.title = title
    }
    if (menuRes != null) {
        menu.clear()
        inflateMenu(menuRes)
    }
    if (onMenuItemClick != null) {
        setOnMenuItemClickListener {
            onMenuItemClick(it.itemId)
            true
        }
    }
}

/**
 * setupToolbar with only the navigation icon and its click handler, named as some screens pass it.
 */
fun Toolbar.setupToolbar(navigationIcon: Int, setClickListener: () -> Unit) =
    setupToolbar(navigationIcon, onNavigationClick = setClickListener)

/**
 * setupToolbar with the navigation icon and its click handler only, as the about screen passes
 * them.
 */
fun Toolbar.up(navigationIcon: Int, onUp: () -> Unit) =
    setupToolbar(navigationIcon, onNavigationClick = onUp)
/**
 * setupToolbar as the pet profile passes it: backStackCount is the navigation icon selector above
 * (2 = back; the tablet detail pane passes 3, no icon), onBackClick its click handler.
 */
fun Toolbar.setupToolbar(onBackClick: () -> Unit, backStackCount: Int) =
    setupToolbar(backStackCount, onNavigationClick = onBackClick)
/**
 * Sets the toolbar's navigation icon (as setupToolbar: 1 = close, 2 = back, anything else none)
 * and what tapping it does.
 */
fun Toolbar.setupNavigation(backDrawable: Int, onBack: () -> Unit) {
    setupToolbar(navigationIcon = backDrawable, onNavigationClick = onBack)
}
/**
 * setupToolbar with the navigation icon and its click handler, as the address form passes them.
 */
fun Toolbar.setUp(navigationIcon: Int, onNavigationClick: () -> Unit) =
    setupToolbar(navigationIcon, onNavigationClick = onNavigationClick)

/** setupNavigation as the recurring-delivery screen passes its click handler (onNavigationClick). */
fun Toolbar.setupNavigation(backDrawable: Int, onNavigationClick: () -> Unit, @Suppress("UNUSED_PARAMETER") vararg unused: Int) =
    setupToolbar(navigationIcon = backDrawable, onNavigationClick = onNavigationClick)
