/*
 * Base unchecked exception that carries a message and, optionally, the cause beneath it.
 */
package app.error

open class AppException : RuntimeException {

    constructor(message: String) : super(message)

    constructor(message: String, cause: Throwable?) : super(message, cause)
}
