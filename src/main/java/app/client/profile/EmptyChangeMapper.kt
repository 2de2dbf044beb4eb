package app.client.profile

import app.state.UserEvent
import io.reactivex.rxjava3.functions.Function

object EmptyChangeMapper : Function<Any, Any> {
    override fun apply(o: Any): Any {
        val event = o as UserEvent
        var newEvent = event

        // Loading becomes Empty, so the reducer sets empty. Other events pass through unchanged.
        if (event is UserEvent.Loading) {
            newEvent = UserEvent.Empty
        }
        return newEvent
    }
}
