package app.base

import app.tracking.EventDispatcher

/**
 * Subscriptions that end when the screen stops (BaseFragment.viewDisposables, cleared in onStop).
 */
val BaseFragment.disposeOnStop get() = viewDisposables

/**
 * Shows an error message in the alert dialog, with the given title or the generic one.
 */
fun BaseFragment.showError(message: String?, title: String?) = showAlert(message, title)

/**
 * The screen's analytics (BaseFragment.analyticsManager) under the name some screens read it by.
 */
val BaseFragment.analytics: EventDispatcher get() = analyticsManager
