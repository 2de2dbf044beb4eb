package app.util

import android.view.View
import androidx.appcompat.widget.Toolbar
import app.analytics.AnalyticsEvent
import app.tracking.EventDispatcher
import extensions.setVisible as setVisibleInExtensions
import extensions.showKeyboard
import util.setupToolbar as setupToolbarInUtil

/*
 * View and tracking helpers as the order flow's screens import them from app.util; they hand on
 * to the ones in extensions and util.
 */

fun View.setVisible(isVisible: Boolean, invisibleState: Int = View.GONE) = setVisibleInExtensions(isVisible, invisibleState)

fun View.setVisibleOrGone(isVisible: Boolean, invisibleState: Int = View.GONE) = setVisibleInExtensions(isVisible, invisibleState)

fun Toolbar.setupToolbar(type: Int, title: String? = null, backListener: () -> Unit = {}) =
    setupToolbarInUtil(type, title, backListener)

/** Takes the focus and opens the keyboard on it. */
fun View.focusAndShowKeyboard() {
    requestFocus()
    showKeyboard()
}

/** Shows the view, at full opacity while enabled and dimmed otherwise; it still takes input. */
fun View.enableWithVisibility(enabled: Boolean) {
    visibility = View.VISIBLE
    alpha = if (enabled) 1f else 0.5f
}

/** Tracks a named event (a screen viewed, a step taken). */
fun trackEvent(name: String, analyticsManager: EventDispatcher) =
    analyticsManager.track(AnalyticsEvent.ScreenViewedEvent(name))
