/*
 * Declares one operation that accepts a text message to write.
 */
package app.logging.bugsnag

interface MessageSink {
    fun write(message: String)
}
