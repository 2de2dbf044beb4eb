/*
 * Wraps the given id string, as is, in a FetchPetRxAction.
 */
package app.prescription

import pet.FetchPetRxAction

object StringWrapper : hi.f_2<String, FetchPetRxAction> {
    override fun c(petRxId: String) = FetchPetRxAction(petRxId)
}
