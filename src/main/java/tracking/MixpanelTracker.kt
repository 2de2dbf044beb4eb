/*
 * Sends analytics events, user profile properties and super properties to one Mixpanel instance
 * obtained at construction. Each call first checks the opt-out flag and does nothing when tracking
 * is opted out. Values are wrapped into JSON objects before being handed to the library, and a
 * failing conversion is logged instead of thrown. Flush pushes whatever the library has queued.
 */
package tracking

import android.content.Context
import android.util.Log
import app.analytics.AnalyticsEvent
import app.analytics.SuperProperty
import app.analytics.UserProperty
import app.events.EventBuffer
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.json.JSONException
import org.json.JSONObject
import android.content.SharedPreferences
import android.content.pm.PackageManager
import util.ListUtil
import java.util.HashMap
import java.util.concurrent.FutureTask

/**
 * Wraps one shared MixpanelAPI instance.
 */
class MixpanelTracker(context: Context) : EventBuffer {
    private val api: MixpanelAPI?

    init {
        // One instance per token and application context
        api = MixpanelAPI.getInstance(context, "YOUR_MIXPANEL_TOKEN")
    }

    override fun register(event: AnalyticsEvent) {
        api!!.run {
            val trackMap = event.eventName
            val trackProperties = event.properties
            if (!hasOptedOutTracking()) {
                // Events without properties are tracked by name alone.
                if (null == trackProperties) {
                    track(trackMap, null)
                } else {
                    // If the properties cannot be converted to JSON, the event is dropped with a
                    // warning.
                    try {
                        track(trackMap, JSONObject(trackProperties))
                    } catch (e: NullPointerException) {
                        Log.w("MixpanelAPI.API",  "Can't have null keys in the properties of trackMap!")
                    }
                }
            }
        }
    }

    override fun subscribe(property: UserProperty) {
        api!!.run {
            val peopleInstance = people
            val name = property.eventName
            val value = property.value
            val isSingular = property.isIdentifying
            // Identifying properties go through setOnce, which keeps a value already on the
            // profile; others go through set, which overwrites it.
            if (isSingular) {
                if (!hasOptedOutTracking()) {
                    try {
                        peopleInstance.setOnce(JSONObject().put(name, value))
                    } catch (e: JSONException) {
                        Log.e("MixpanelAPI.API", "set", e) } }
            } else {
                if (!hasOptedOutTracking()) {
                    try {
                        peopleInstance.set(JSONObject().put(name, value))
                    } catch (e: JSONException) {
                        Log.e("MixpanelAPI.API", "set", e)
                    }
                }
            }
        }
    }

    override fun observe(superProperty: SuperProperty) {
        // Wraps the single name and value into a one-entry map, which becomes a JSON object of
        // super properties that the library adds to later tracked events.
        val superProperties = mapOf(superProperty.name to superProperty.value)
        api!!.run {
            if (!hasOptedOutTracking()) {
                try {
                    registerSuperProperties(
                        JSONObject(superProperties)
                    )
                } catch (e: NullPointerException) {
                    Log.w(
                        "MixpanelAPI.API",
                        "Can't have null keys in the properties of registerSuperPropertiesMap")
                }

            }
        }
    }

    override fun flush() {
        api!!.flush()
    }
}
