package connection

import http.Address
import http.Call
import http.EventListener
import http.HttpUrl
import http.Route
import java.net.InetSocketAddress
import java.net.Proxy
import route.RouteDatabase
import util.immutableListOf
import util.toImmutableList

/**
 * Selects routes to connect to an origin server.
 */
class RouteSelector(
  private val address: Address,
  private val routeDatabase: RouteDatabase,
  private val call: Call,
  private val eventListener: EventListener,
) {
  /* The most recent proxy selection. */
  private var proxies = emptyList<Proxy>()

  /* State for negotiating the next proxy to use. */
  private var nextProxyIndex: Int = 0

  /* The most recent socket addresses for the current proxy. */
  private var inetSocketAddresses = emptyList<InetSocketAddress>()

  /* State for negotiating failed routes */
  private val failedRoutes = mutableListOf<Route>()

  init {
    // Proxies are chosen up front so hasNext is valid right after construction.
    resetNextProxy(address.url, address.proxy)
  }

  /**
   * Stays true while failed routes remain, even after every proxy has been used.
   */
  operator fun hasNext(): Boolean = hasNextProxy() || failedRoutes.isNotEmpty()

  /** Prepares the proxy servers to try. */
  private fun resetNextProxy(url: HttpUrl, proxy: Proxy?) {
    fun selectProxies(): List<Proxy> {
      // If the user specifies a proxy, try that and only that.
      if (proxy != null) return listOf(proxy)

      // If the URI lacks a host (as in "http://</"), don't call the ProxySelector.
      val uri = url.toUri()
      // A host-less URI gets a direct connection without consulting the selector.
      if (uri.host == null) return immutableListOf(Proxy.NO_PROXY)

      // Use the ProxySelector's choices, or no proxy if it offers none.
      val proxiesOrNull = address.proxySelector.select(uri)
      return when {
        // A null or empty answer from the selector falls back to a direct connection.
        proxiesOrNull.isNullOrEmpty() -> immutableListOf(Proxy.NO_PROXY)
        else -> proxiesOrNull.toImmutableList()
      }
    }

    this.proxies = selectProxies()
    // A new proxy list always restarts from its first entry.
    this.nextProxyIndex = 0
  }

  private fun hasNextProxy(): Boolean {
    return nextProxyIndex < proxies.size
  }

  /** A set of selected Routes. */
  class Selection(val routes: List<Route>) {
    private var nextRouteIndex: Int = 0

    operator fun hasNext(): Boolean {
      return nextRouteIndex < routes.size
    }

    operator fun next(): Route {
      if (!hasNext()) throw NoSuchElementException()
      // Post-increment returns the current route, then advances; index 0 yields routes[0] and
      // leaves 1.
      return routes[nextRouteIndex++]
    }
  }
}
