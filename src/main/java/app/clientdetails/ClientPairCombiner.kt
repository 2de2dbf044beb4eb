/*
 * Packs a client-id change and the current state into one c_2, event before state, the shape
 * ClientChangedFilter casts back from.
 */
package app.clientdetails

import bj.c_2
import hi.b_2

object ClientPairCombiner :
    b_2<ClientDetailsEvent.ClientIdChangedEvent, ClientDetailsFragmentViewModel, c_2<Any, Any?>> {
    override fun a(
        event: ClientDetailsEvent.ClientIdChangedEvent,
        arg: ClientDetailsFragmentViewModel,
    ): c_2<Any, Any?> = c_2(event, arg)
}
