package com.priberix.chewyforvets.ui.main.pages.prescription.create.petselection

import app.account.AccountStatus
import app.pet2.PetDetails
import app.user.UserDetails

/**
 * The client a new prescription is written for, as the pet selection shows it.
 */
data class Client(
    val id: String,
    val fullName: String,
    val email: String,
    val accountEmail: String?,
    val pets: List<PetDetails>?
) {
    /** accountEmail: the linked shop account's e-mail, or the client's, which the connect screens take. */
    constructor(user: UserDetails) : this(user.id, user.getFullName(), user.email, user.partnerEmail ?: user.email, user.getActivePets())
}

/**
 * The pet selection's state. accountStatus stays null until the client and its shop account are
 * known; matchingAccount is null for a linked client, otherwise whether a shop account has the
 * client's e-mail. pets holds the list's rows: the account card, then the pets or the add-pet row.
 */
data class RxSelectPetViewState(
    val client: Client? = null,
    val user: UserDetails? = null,
    val pets: List<Any> = emptyList(),
    val loadingClient: Boolean = false,
    val loadingPets: Boolean = false,
    val refreshing: Boolean = false,
    val loaded: Boolean = false,
    val accountStatus: AccountStatus? = null,
    val matchingAccount: Boolean? = null,
    val error: Throwable? = null,
    val selectedPetId: String? = null
)
