/*
 * Uses the pet-selection event only for its cast and returns the state user's
 * defaultShipmentAddress. The state is paired after HasUserLoaded, the predicate that requires
 * both the user and the address to be non-null.
 */
package app.draftorder.customer

import hi.b_2

object SelectedPracticeSelector : b_2<Any, Any, Any> {
    override fun a(t: Any, u: Any): Any {
        (t as DraftCustomerEvent.PetSelectedEvent)
        return (u as RxSelectPetFragmentViewModel).user!!.defaultShipmentAddress!!
    }
}
