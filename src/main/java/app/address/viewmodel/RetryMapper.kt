/*
 * Rewrites Loading as Stopped for close fetches; other user events pass unchanged.
 */
package app.address.viewmodel

import app.state.UserEvent
import ei.*

object RetryMapper : hi.f_2<Any, Any> {
  override fun c(t: Any): Any {
    val event = t as UserEvent
    return if (event is UserEvent.Loading) UserEvent.Stopped else event
  }
}
