package extensions

import app.analytics.AnalyticsEvent
import app.tracking.EventDispatcher

/**
 * Records that the user viewed the named screen.
 */
fun logScreen(screenName: String, analytics: EventDispatcher) {
    analytics.track(AnalyticsEvent.ScreenViewedEvent(screenName))
}

/**
 * logScreen under the name some screens call it by.
 */
fun logEvent(screenName: String, analytics: EventDispatcher) = logScreen(screenName, analytics)

/**
 * logScreen under the name the recurring-delivery screen calls it by.
 */
fun trackScreenView(screenName: String, analytics: EventDispatcher) = logScreen(screenName, analytics)
