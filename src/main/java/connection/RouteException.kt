package connection

import java.io.IOException

/** A failure to establish a connection. */
class RouteException(
  val firstException: IOException,
) : RuntimeException(firstException) {
  /**
   * Starts as the first failure and only this class can replace it.
   */
  var lastException: IOException = firstException
    private set

}
