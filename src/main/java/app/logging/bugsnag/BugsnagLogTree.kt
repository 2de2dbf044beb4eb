package app.logging.bugsnag

import android.util.Log
import com.bugsnag.android.Breadcrumb
import app.core2.AppBugsnag
import app.reporting.CrashReporter

class BugsnagLogTree(private val reporter: CrashReporter) : fk.a_2.b_2() {

    /**
     * Only DEBUG and ERROR are forwarded; every other priority is dropped.
     */
    override fun d(priority: Int, message: String, throwable: Throwable?) {
        when (priority) {
            Log.DEBUG -> {
                // Debug messages become breadcrumbs on the Bugsnag client
                val client = AppBugsnag.getClient()
                client.i.add(Breadcrumb(message, client.o))
            }
            Log.ERROR -> {
                // With no throwable, the message is wrapped in an Exception so an error is still
                // reported.
                AppBugsnag.getClient().d(throwable ?: Exception(message), null)
            }
        }
    }
}
