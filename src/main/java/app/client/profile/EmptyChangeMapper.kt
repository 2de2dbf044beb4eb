/*
 * Casts a result to UserEvent, replaces Loading with Empty and passes every other event through
 * unchanged.
 */
package app.client.profile

import app.state.UserEvent
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import ei.*

object EmptyChangeMapper : f_2<Any, Any> {
    override fun c(o: Any): Any {
        val event = o as UserEvent
        var newEvent = event

        if (event is UserEvent.Loading) {
            newEvent = UserEvent.Empty
        }
        return newEvent
    }
}
