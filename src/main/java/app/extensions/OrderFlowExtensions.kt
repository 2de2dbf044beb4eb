package app.extensions

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import app.analytics.AnalyticsEvent
import app.tracking.EventDispatcher
import app.util.buildSlideOptionsWithDefaults
import extensions.setVisible
import extensions.setupToolbar as setupToolbarInExtensions

/*
 * Helpers as the order's pet step imports them from app.extensions; they hand on to the app's own.
 */

/** The slide-in navigation options. */
fun NavOptions.Builder.buildWithAnimations(): NavOptions = buildSlideOptionsWithDefaults()

/** A value the previous screen left on this screen's back stack entry, or the default. */
fun <T> NavController.currentBackStackValue(key: String, default: T): T? =
    currentBackStackEntry?.savedStateHandle?.get<T>(key) ?: default

fun NavController.removeCurrentBackStackValue(key: String) {
    currentBackStackEntry?.savedStateHandle?.remove<Any>(key)
}

fun View.setVisibility(visible: Boolean, hiddenState: Int) = setVisible(visible, hiddenState)

fun Toolbar.setupToolbar(type: Int, onNavigationClick: () -> Unit) =
    setupToolbarInExtensions(type, onNavigationClick = onNavigationClick)

/** Tracks the screen (this is its name) as viewed. */
fun String.trackScreen(analyticsManager: EventDispatcher) =
    analyticsManager.track(AnalyticsEvent.ScreenViewedEvent(this))
