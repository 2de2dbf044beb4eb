package extensions

import app.analytics.AnalyticsEvent
import app.tracking.EventDispatcher

/**
 * Records that the user viewed the named screen.
 */
fun logScreen(screenName: String, analytics: EventDispatcher) {
    analytics.logEvent(AnalyticsEvent.ScreenViewedEvent(screenName))
}
