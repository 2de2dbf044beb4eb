/*
 * Holds one shared default cache configuration: fetch from network only, zero max age, no time
 * unit, and no stale reads.
 */
package cache.policy

import java.util.concurrent.TimeUnit

object CachePolicies {

    @JvmField
    val defaults = CacheConfig()

    open class CacheConfig {
        @JvmField
        val strategy: FetchStrategy = FetchStrategy.NETWORK_ONLY

        @JvmField
        val maxAge: Long = 0L

        @JvmField
        val unit: TimeUnit? = null

        @JvmField
        val allowStale: Boolean = false
    }

    /**
     * Each constant names where reads come from; only NETWORK_ONLY is used here, as the default
     * strategy.
     */
    enum class FetchStrategy {
        CACHE_ONLY,
        NETWORK_ONLY,
        CACHE_FIRST,
        NETWORK_FIRST,
    }
}
