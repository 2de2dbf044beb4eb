/*
 * Forwards analytics calls to every event buffer in the list, in list order. Events go to
 * register, user properties to subscribe and super properties to observe, and flushAll asks each
 * buffer to flush. With an empty list, every call does nothing.
 */
package app.tracking

import app.analytics.AnalyticsEvent
import app.analytics.SuperProperty
import app.analytics.UserProperty
import app.events.EventBuffer

class EventDispatcher(private val providers: List<EventBuffer>) {

    fun flushAll() {
        providers.forEach { provider -> provider.flush() }
    }

    /**
     * Called when the activity goes away: what the buffers hold is sent before it is dropped.
     */
    fun release() = flushAll()

    fun track(event: AnalyticsEvent) {
        providers.forEach { provider -> provider.register(event) }
    }

    fun logEvent(event: AnalyticsEvent) = track(event)

    /**
     * Errors take the same register path as ordinary events.
     */
    fun logError(event: AnalyticsEvent) = track(event)

    fun logEvent(property: UserProperty) {
        providers.forEach { provider ->  provider.subscribe(property) }
    }

    fun logUser(property: SuperProperty) {
        providers.forEach { provider -> provider.observe(property) }
    }
}
