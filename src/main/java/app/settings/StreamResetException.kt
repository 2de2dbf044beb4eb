package app.settings

import java.io.IOException

/** Thrown when a stream is reset. */
class StreamResetException(
    val errorCode: ErrorCode
) : IOException("stream was reset: $errorCode")
