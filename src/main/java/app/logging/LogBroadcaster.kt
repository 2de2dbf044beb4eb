package app.logging

import timber.log.Timber
import app.logging.bugsnag.MessageSink

/**
 * If the handler collection is empty, each message is simply dropped.
 */
class LogBroadcaster : MessageSink {
    override fun write(message: String) {
        // Forward the message to every registered handler
        for (handler in Timber.forest()) {
            handler.d(message)
        }
    }
}
