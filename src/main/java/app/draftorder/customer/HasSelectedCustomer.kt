/*
 * Predicate on an event/state Pair that is true only when the state has a user with non-null
 * petsDetails and matchingAccount is still null; it returns false when there is no user.
 */
package app.draftorder.customer

import hi.g_2

object HasSelectedCustomer : g_2<Any> {
    override fun b(t: Any): Boolean {
        (t as Pair<DraftCustomerEvent.PetSelectedEvent, RxSelectPetFragmentViewModel>).second.user?.let { uD ->
            return uD.petsDetails != null && t.second.matchingAccount == null
        }
        return false
    }
}
