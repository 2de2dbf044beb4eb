/*
 * Returns true for a client-id change when no user details are loaded yet or the state holds
 * another client id.
 */
package app.clientdetails

import bj.c_2
import bj.*
import hi.g_2

object ClientChangedFilter : g_2<c_2<Any?, Any?>> {
    override fun b(arg: c_2<Any?, Any?>): Boolean {
        val event = arg.g as ClientDetailsEvent.ClientIdChangedEvent
        val state = arg.h as ClientDetailsFragmentViewModel
        return state.userDetails == null || event.clientId != state.clientId
    }
}
