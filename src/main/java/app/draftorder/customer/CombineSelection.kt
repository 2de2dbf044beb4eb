/*
 * Casts its two arguments to a pet-selection event and the screen state and returns them together
 * as a Pair, event first.
 */
package app.draftorder.customer

import hi.b_2

object CombineSelection : b_2<Any, Any, Any> {
    override fun a(a: Any, t: Any): Any {
        val event = a as DraftCustomerEvent.PetSelectedEvent
        val state = t as RxSelectPetFragmentViewModel
        return Pair(event, state)
    }
}
