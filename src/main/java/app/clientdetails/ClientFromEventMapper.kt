/*
 * Casts the pair's g to a client-id change and builds a fetch-user action for its client id.
 */
package app.clientdetails

import action.FetchUserAction
import bj.c_2
import bj.*
import hi.f_2

object ClientFromEventMapper : f_2<c_2<Any, Any?>, Any> {
    override fun c(arg: c_2<Any, Any?>): Any {
        val event = arg.g as ClientDetailsEvent.ClientIdChangedEvent
        return FetchUserAction(event.clientId)
    }
}
