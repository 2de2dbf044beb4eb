package reporting

import android.app.Application
import app.reporting.CrashReporter
import com.bugsnag.android.Bugsnag

/**
 * Starts the crash-reporting client for the application; AppBugsnag hands it out afterwards.
 */
class ErrorReporter(application: Application) : CrashReporter {
    init {
        Bugsnag.start(application)
    }
}
