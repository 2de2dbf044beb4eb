/*
 * Sends Timber logs to Bugsnag: debug messages become breadcrumbs, errors are reported, and all
 * other priorities are dropped.
 */
package app.logging.bugsnag

import android.util.Log
import app.core2.AppBugsnag
import app.reporting.CrashReporter
import timber.log.Timber

class BugsnagLogTree(private val reporter: CrashReporter) : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        when (priority) {
            Log.DEBUG -> {
                // Debug messages become breadcrumbs on the Bugsnag client
                AppBugsnag.getClient().leaveBreadcrumb(message)
            }
            Log.ERROR -> {
                // An error logged without a throwable is reported as a new Exception holding the
                // message.
                AppBugsnag.getClient().notify(throwable ?: Exception(message))
            }
        }
    }
}
