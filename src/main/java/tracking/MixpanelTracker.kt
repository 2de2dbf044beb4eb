package tracking

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.util.Log
import app.analytics.AnalyticsEvent
import app.analytics.SuperProperty
import app.analytics.UserProperty
import app.events.EventBuffer
import mixpanel.MixpanelAPI
import org.json.JSONException
import org.json.JSONObject
import util.ListUtil
import java.util.HashMap
import java.util.concurrent.FutureTask

/**
 * Wraps one shared MixpanelAPI instance. api stays null when the INTERNET permission is missing or
 * can't be checked.
 */
class MixpanelTracker(context: Context) : EventBuffer {
    private val api: MixpanelAPI?

    init {
        val instanceMap = MixpanelAPI.instanceMap
        // Locking the shared instance map keeps concurrent constructions from creating two
        // instances for the same token and context.
        api = synchronized(instanceMap) {
            val appContext = context.applicationContext
            // Referrer preferences are loaded once and shared by every instance created later.
            if (MixpanelAPI.referrerPreferences == null) {
                MixpanelAPI.referrerPreferences = MixpanelAPI.preferencesLoader.loadPreferences(
                    context,
                    "com.mixpanel.android.mpmetrics.ReferralInfo",
                    null
                ) as FutureTask<SharedPreferences>
            }
            // One instance per token and application context
            var contextInstances = instanceMap["YOUR_MIXPANEL_TOKEN"]
            if (contextInstances == null) {
                contextInstances = HashMap()
                instanceMap["YOUR_MIXPANEL_TOKEN"] = contextInstances
            }
            // Keyed by the application context, so trackers built from different activities reuse
            // one instance.
            var instance = contextInstances[appContext]
            if (instance == null) {
                val packageManager = appContext.packageManager
                val packageName = appContext.packageName
                var hasInternetPermission = false
                // With a null package manager or package name, the permission flag stays false and
                // no instance is created.
                if (packageManager != null && packageName != null) {
                    if (packageManager.checkPermission("android.permission.INTERNET", packageName) != PackageManager.PERMISSION_GRANTED) {
                        ListUtil.logWarning(
                            "MixpanelAPI.ConfigurationChecker",
                            "Package does not have permission android.permission.INTERNET - Mixpanel will not work at all!"
                        )
                        if (ListUtil.isLoggable(Log.INFO)) {
                            Log.i(
                                "MixpanelAPI.ConfigurationChecker",
                                "You can fix this by adding the following to your AndroidManifest.xml file:\n<uses-permission android:name=\"android.permission.INTERNET\" />"
                            )
                        }
                    } else {
                        hasInternetPermission = true
                    }
                } else {
                    ListUtil.logWarning(
                        "MixpanelAPI.ConfigurationChecker",
                        "Can't check configuration when using a Context with null packageManager or packageName"
                    )
                }
                // Only a permitted instance is cached, so a later construction repeats the
                // permission check.
                if (hasInternetPermission) {
                    instance = MixpanelAPI(appContext, MixpanelAPI.referrerPreferences)
                    MixpanelAPI.prepareInstance(context, instance)
                    contextInstances[appContext] = instance
                }
            }
            // Runs on every construction, whether the instance was reused, created or not created.
            MixpanelAPI.handleContext(context)
            instance
        }
    }

    override fun register(event: AnalyticsEvent) {
        api!!.run {
            val trackMap = event.eventName
            val trackProperties = event.properties
            // Opted-out users send nothing; the event is silently dropped.
            if (!hasOptedOutTracking()) {
                if (null == trackProperties) {
                    track(trackMap, null)
                } else {
                    // JSONObject(Map) throws NullPointerException on a null key; the event is then
                    // logged and dropped.
                    try {
                        track(trackMap, JSONObject(trackProperties))
                    } catch (e: NullPointerException) {
                        ListUtil.logWarning("MixpanelAPI.API",  "Can't have null keys in the properties of trackMap!")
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
            // Identifying properties go out as $set_once, so the first stored value is kept;
            // others use set, which overwrites.
            if (isSingular) {
                if (!hasOptedOutTracking()) {
                    try {
                        val dirty = JSONObject().put(name, value)
                        if (!hasOptedOutTracking()) {
                            try {
                                val setOnceMessage = peopleInstance.buildMessage("\$set_once", dirty)
                                submitPeopleMessage(setOnceMessage) } catch (e: JSONException) {
                                ListUtil.logError("MixpanelAPI.API", "Exception setting people properties") } } } catch (e: JSONException) {
                        ListUtil.logException("MixpanelAPI.API", "set", e) } }
            } else {
                if (!hasOptedOutTracking()) {
                    try {
                        peopleInstance.set(JSONObject().put(name, value))
                    } catch (e: JSONException) {
                        ListUtil.logException("MixpanelAPI.API", "set", e)
                    }
                }
            }
        }
    }

    override fun observe(superProperty: SuperProperty) {
        // Each call registers exactly one super property.
        val superProperties = mapOf(superProperty.name to superProperty.value)
        api!!.run {
            if (!hasOptedOutTracking()) {
                try {
                    registerSuperProperties(
                        JSONObject(superProperties)
                    )
                } catch (e: NullPointerException) {
                    ListUtil.logWarning(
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
