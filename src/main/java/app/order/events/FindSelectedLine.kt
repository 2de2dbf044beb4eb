/*
 * Returns the first pet marked selected; throws NullPointerException when petsDetails is null or
 * no pet is selected.
 */
package app.order.events

import app.pet2.PetDetails

object FindSelectedLine : hi.b_2<OrderEvent.ResetEvent, SelectPetViewModel, PetDetails> {
    override fun a(event: OrderEvent.ResetEvent, state: SelectPetViewModel): PetDetails =
        state.petsDetails!!.firstOrNull { it.petSummary.selected }!!
}
