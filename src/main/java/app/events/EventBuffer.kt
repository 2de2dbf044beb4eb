/*
 * Declares a sink that accepts analytics events, user properties and super properties, with a
 * separate flush call.
 */
package app.events

import app.analytics.AnalyticsEvent
import app.analytics.SuperProperty
import app.analytics.UserProperty

interface EventBuffer {
    fun register(event: AnalyticsEvent)
    fun subscribe(userProperty: UserProperty)
    fun observe(superProperty: SuperProperty)
    fun flush()
}
