/*
 * Defines the closed set of UI events for the order screens. Data classes carry a changed value,
 * while objects mark a state with no payload. The class is sealed, so an exhaustive when over
 * OrderEvent must list every subtype or use else, and adding a subtype touches each such when.
 */
package app.order.events

import app.account.AccountStatus
import com.priberix.domain.order.dto.DraftOrderLine
import com.priberix.domain.order.dto.summary.VariantSummary
import app.draft.model.DraftOrder
import presenter.UiEvent
import user.CurrentUser

sealed class OrderEvent : UiEvent {
    data class DraftOrderChangedEvent(val order: DraftOrder) : OrderEvent()

    data class ClientIdChangedEvent(
        val clientId: String
    ) : OrderEvent()

    data class SelectedPetChangedEvent(
        val selectedPetId: String?
    ) : OrderEvent()

    /**
     * The list may be null as well as empty; each pair joins a draft line with its variant
     * summary.
     */
    data class PrescriptionsChangedEvent(
        val prescriptions: List<Pair<DraftOrderLine, VariantSummary>>?,
    ) : OrderEvent()

    data class PetSelectedEvent(
        val petId: String?
    ) : OrderEvent()

    data class OfferMiveliaChangedEvent(
        val offerMivelia: Boolean
    ) : OrderEvent()


    object IdleEvent : OrderEvent()

    /** The pet step's pull to refresh: the presenter reloads the client (IdleEvent). */
    typealias RefreshEvent = IdleEvent
    object ResetEvent : OrderEvent()

    object NoneEvent : OrderEvent()

    data class SuccessCardChangedEvent(
        val email: String,
        val type: AccountStatus
    ) : OrderEvent()

    data class CurrentUserChangedEvent(val user: CurrentUser) : OrderEvent()

    object CloseEvent : OrderEvent()
}
