package extensions

import androidx.appcompat.widget.Toolbar
import app.tracking.EventDispatcher

/**
 * setupToolbar with the argument names the new-prescription screens pass: the navigation icon
 * (1 = close, 2 = back), the menu and its click handler.
 */
fun Toolbar.setupToolbar(
    type: Int,
    menuIdRes: Int? = null,
    backIconClickListener: () -> Unit = {},
    menuItemClickListener: (Int) -> Boolean = { false }
) = setupToolbar(type, null, menuIdRes, backIconClickListener) { menuItemClickListener(it) }

/**
 * Records the named event.
 */
fun trackEvent(eventName: String, analytics: EventDispatcher) = logScreen(eventName, analytics)
