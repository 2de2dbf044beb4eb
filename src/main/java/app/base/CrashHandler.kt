/*
 * Uncaught-exception handler that flushes analytics events, waits 300 ms, then passes the crash to
 * the previously installed default handler.
 */
package app.base

import app.tracking.EventDispatcher

class CrashHandler(
    private val defaultHandler: Thread.UncaughtExceptionHandler?,
    private val analyticsManager: EventDispatcher
) :
    Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, exception: Throwable) {
        analyticsManager.flushAll()

        Thread.sleep(300)
        defaultHandler!!.uncaughtException(thread, exception)
    }
}
