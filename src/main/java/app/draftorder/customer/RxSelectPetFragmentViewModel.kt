/*
 * Immutable state for the pet-selection screen, with buildRows turning it into the ordered items
 * the adapter shows. Only clientEmail is required. Every other field starts as null or false and
 * is replaced through copy in SelectPetViewModel's reducer.
 */
package app.draftorder.customer

import app.account.AccountStatus
import app.order.events.SelectPetAdapter
import app.user.UserDetails
import user.CurrentUser

data class RxSelectPetFragmentViewModel(val clientEmail: String,
                          val clientId: String? = null,
                          val fetchUserInProgress: Boolean = false,
                          val customerIdInProgress: Boolean = false,
                          val matchingAccount: Boolean? = null,
                          val refreshInProgress: Boolean = false,
                          val user: UserDetails? = null,
                          val pimControlled: Boolean = false,
                          val error: Throwable? = null,
                          val successCardEmail: String? = null,
                          val successCardType: AccountStatus? = null,
                          val currentUser: CurrentUser? = null,
                          val selectedPetId: String? = null) {

    /**
     * Returns an empty list until user is set. Otherwise the rows come in a fixed order: an
     * optional connect-account card, an optional success card, the customer header, the user
     * itself, the pets header, and then either the pet rows or one placeholder.
     */
    fun buildRows(): List<Any> {
        return user?.let { user ->
            val rows = mutableListOf<Any>()
            // matchingAccount has three states: null adds no card, while true or false adds a
            // ConnectAccountCard carrying that value.
            if (matchingAccount != null) {
                rows.add(SelectPetAdapter.ConnectAccountCard(matchingAccount))
            }

            // The reducer sets both fields together on AccountConnected and clears both together
            // on CustomerIdResult.
            if (successCardEmail != null && successCardType != null) {
                rows.add(SelectPetAdapter.SuccessConnectAccountCard(successCardEmail, successCardType))
            }

            rows.add(SelectPetAdapter.CustomerPetInfoHeader)
            rows.add(user)

            rows.add(SelectPetAdapter.PetsInfoHeader)

            // When there are no active pets, pimControlled picks the placeholder: NoPets when it
            // is true, AddPetItem when it is false.
            if (user.getActivePets().isNullOrEmpty()) {
                if (pimControlled) {
                    rows.add(SelectPetAdapter.NoPets)
                } else {
                    rows.add(SelectPetAdapter.AddPetItem)
                }
            } else {
                for (pet in user.getActivePets().orEmpty()) {
                    rows.add(SelectPetAdapter.PetInfoCardData(pet, false))
                }
            }
            rows
        } ?: emptyList()
    }
}
