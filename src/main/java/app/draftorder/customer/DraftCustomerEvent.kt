package app.draftorder.customer

import app.account.AccountStatus
import presenter.UiEvent
import user.CurrentUser

sealed class DraftCustomerEvent : UiEvent {
    data class CurrentUserChangedEvent(val user: CurrentUser) : DraftCustomerEvent()
    data class SuccessCardChangedEvent(val email: String, val type: AccountStatus) : DraftCustomerEvent()
    /**
     * clientId, petId and id may be null, so consumers must accept a missing value.
     */
    data class DraftClientIdChangedEvent(val clientId: String?) : DraftCustomerEvent()
    data class PetSelectedEvent(val petId: String?) : DraftCustomerEvent()
    data class PimControlledChangedEvent(val pimControlled: Boolean) : DraftCustomerEvent()
    data class RefreshCustomerId(val id: String?) : DraftCustomerEvent()

    object ResetEvent : DraftCustomerEvent()

    object ClearEvent : DraftCustomerEvent()

    /** A shop account that matches the client's e-mail was found. */
    object AccountFound : DraftCustomerEvent()

    /* The events under the names SelectPetViewModel reads them by. */
    typealias ClientIdLoaded = DraftClientIdChangedEvent
    typealias PimControlledLoaded = PimControlledChangedEvent
    typealias CurrentUserLoaded = CurrentUserChangedEvent
    typealias AccountConnected = SuccessCardChangedEvent
    typealias RefreshEvent = RefreshCustomerId
}

/** The signed-in user, under the name SelectPetViewModel's reducer reads. */
val DraftCustomerEvent.CurrentUserChangedEvent.currentUser: CurrentUser get() = user
