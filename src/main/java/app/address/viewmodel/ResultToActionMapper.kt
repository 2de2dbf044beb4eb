package app.address.viewmodel

import app.state.UserEvent

object ResultToActionMapper : io.reactivex.rxjava3.functions.Function<Any, Any> {
  override fun apply(t: Any): Any {
    // Anything that is not a UserEvent throws here.
    val event = t as UserEvent
    return if (event is UserEvent.Loading) UserEvent.Empty else event
  }
}
