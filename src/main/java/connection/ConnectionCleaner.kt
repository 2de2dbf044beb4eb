package connection

import concurrent.BackgroundTask
import util.closeQuietly

/**
 * Task that evicts idle connections from a pool.
 */
class ConnectionCleaner(
  private val pool: ConnectionPool,
  name: String,
) : BackgroundTask(name, true) {

  /**
   * Runs a cycle of cleaner work. Returns the wait time in ns before the next call to this method,
   * or -1 if the pool holds no connections.
   */
  override fun runCleanup(): Long {
    // One timestamp is shared by every idle-duration calculation in this pass, which the recheck
    // before eviction relies on.
    val now = System.nanoTime()

    var inUseConnectionCount = 0
    var idleConnectionCount = 0
    var longestIdleConnection: RealConnection? = null
    // Starts below any real duration, so the first idle connection always becomes the longest idle
    // one.
    var longestIdleDurationNs = Long.MIN_VALUE

    // Find either an idle connection to evict, or the number of nearly-expired connections.
    for (connection in pool.connections) {
      synchronized(connection) {
        when {
          // Connections with a positive count are in use and never become eviction candidates in
          // this pass.
          pool.pruneAndGetAllocationCount(connection, now) > 0 -> {
            inUseConnectionCount++
          }
          else -> {
            idleConnectionCount++

            // Track the connection that has been idle the longest.
            val idleDurationNs = now - connection.idleAtNanos
            if (idleDurationNs > longestIdleDurationNs) {
              longestIdleDurationNs = idleDurationNs
              longestIdleConnection = connection
            }
          }
        }
      }
    }

    val keepAliveDurationNs = pool.keepAliveDurationNs
    // Returns 0 to run again at once, a positive delay in ns, or -1 when the pool is empty.
    return when {
      // Either limit triggers eviction, but only the single longest-idle connection is removed per
      // pass.
      longestIdleDurationNs >= keepAliveDurationNs ||
        idleConnectionCount > pool.maxIdleConnections -> {
        // We've found a connection to evict. Remove it from the list, then close it below (outside
        // of the synchronized block).
        val connection = longestIdleConnection!!
        // The duration was measured as now minus idleAtNanos, so the sum equals now only if
        // idleAtNanos is unchanged. For example, idleAt 100 and now 400 give 300; if idleAt became
        // 350, then 350 + 300 != 400.
        synchronized(connection) {
          // If the connection is in use now, don't clean it up.
          if (connection.allocations.isNotEmpty()) return 0L

          // If the connection was used since it was measured, don't clean it up.
          if (connection.idleAtNanos + longestIdleDurationNs != now) return 0L

          // Stop new exchanges on the connection and remove it from the connection pool.
          connection.noNewExchanges = true
          pool.connections.remove(connection)
        }
        // Closing outside the lock keeps a slow close from blocking threads waiting on this
        // connection.
        connection.socket!!.closeQuietly()

        if (pool.connections.isEmpty()) pool.cleanupQueue.cancelAll()

        // Clean up again immediately.
        0L
      }

      // For example, a 5 min keep-alive with 2 min idle gives a 3 min wait.
      idleConnectionCount > 0 -> {
        // A connection will be ready to evict soon.
        keepAliveDurationNs - longestIdleDurationNs
      }

      inUseConnectionCount > 0 -> {
        // All connections are in use. It'll be at least the keep alive duration 'til we run again.
        keepAliveDurationNs
      }

      else -> {
        // No connections, idle or in use.
        -1
      }
    }
  }
}
