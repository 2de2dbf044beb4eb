package app.core2

import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Client

/**
 * The crash-reporting client that ErrorReporter started.
 */
object AppBugsnag {
    fun getClient(): Client = Bugsnag.getClient()
}
