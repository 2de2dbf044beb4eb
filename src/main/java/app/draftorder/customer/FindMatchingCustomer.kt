/*
 * Takes an event/state Pair and returns the entry in the user's petsDetails whose summary id
 * equals the event's petId; it throws if no entry matches or if user or petsDetails is null.
 */
package app.draftorder.customer

import hi.f_2

object FindMatchingCustomer : f_2<Any, Any> {
    override fun c(t: Any): Any {
        (t as Pair<DraftCustomerEvent.PetSelectedEvent, RxSelectPetFragmentViewModel>)
        val pid = t.first.petId
        return t.second.user!!.petsDetails!!.first { b -> b.petSummary.id == pid }
    }
}
