// Parts of MixpanelTracker.kt (first commit) left out of the build, kept here verbatim: library code that R8
// merged or inlined into the file, which no job calls and which cannot compile against the
// libraries' public APIs. README ("Files left out of the build") lists them; excluded-sources.txt
// keeps this file out of the compilers.

// first commit lines 26-86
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
