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

/**
 * setupToolbar with the argument names the overview passes.
 */
fun Toolbar.setup(
    type: Int,
    onBackClicked: () -> Unit = {},
    onToolbarItemClicked: (Int) -> Boolean = { false }
) = setupToolbar(type, null, null, onBackClicked) { onToolbarItemClicked(it) }

/**
 * The toolbar lifts above content scrolled under it.
 */
fun Toolbar.applyScrollState(scrolled: Boolean) {
    elevation = if (scrolled) 4 * resources.displayMetrics.density else 0f
}

/**
 * Whether the scroll view is scrolled away from its top, as the overview observes it.
 */
fun android.widget.ScrollView.scrollObservable(): ei.e<Boolean> = scrollStates()

/** Records the screen under this name. */
fun String.logScreen(analytics: EventDispatcher) = logScreen(this, analytics)

/** Records the event. */
fun EventDispatcher.logEvent(event: app.analytics.AnalyticsEvent) = track(event)

/**
 * setupToolbar with the argument names the review passes.
 */
fun Toolbar.setup(
    type: Int,
    onNavigationClick: () -> Unit = {},
    onMenuItemClick: (Int) -> Boolean = { false },
    title: String? = null
) = setupToolbar(type, title, null, onNavigationClick) { onMenuItemClick(it) }

/** The toolbar's shadow while content is scrolled under it. */
fun Toolbar.showShadow(show: Boolean) = applyScrollState(show)
