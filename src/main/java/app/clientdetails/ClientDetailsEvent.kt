/*
 * Defines the client details screen's own events. ClientDetailsViewModel derives the draft, id and
 * practice events from its streams, the dialog listeners send ConfirmClickedEvent and
 * DismissClickedEvent, and ClientDetailsReducer folds the events it matches into
 * ClientDetailsState.
 */
package app.clientdetails

import com.priberix.chewyforvets.ui.main.pages.address.model.ClientAddress
import app.draft.model.DraftOrder
import presenter.UiEvent

sealed class ClientDetailsEvent : UiEvent {
    data class DraftOrderChangedEvent(val draftOrder: DraftOrder) : ClientDetailsEvent()
    data class ClientIdChangedEvent(val clientId: String) : ClientDetailsEvent()
    /**
     * Null when the draft has no order; the reducer then clears orderId.
     */
    data class OrderIdChangedEvent(val orderId: String?) : ClientDetailsEvent()
    data class AddressChangedEvent(val address: ClientAddress?) : ClientDetailsEvent()
    /**
     * Defaults to false. The reducer copies the flag into state, and three save-and-continue
     * chains in the view model start from this event.
     */
    data class SaveAndContinueClickedEvent(val saveAsDraft: Boolean = false) : ClientDetailsEvent()
    object ConfirmClickedEvent : ClientDetailsEvent()
    object RefreshRequestedEvent : ClientDetailsEvent()
    data class CancelDraftOrderEvent(val orderId: String) : ClientDetailsEvent()
    object ScreenShownEvent : ClientDetailsEvent()
    object DismissClickedEvent : ClientDetailsEvent()
    object ReloadRequestedEvent : ClientDetailsEvent()
    /**
     * Nullable, so a draft without an order clears deleteDraftOrderId.
     */
    data class DeleteOrderIdEvent(val deleteOrderId: String?) : ClientDetailsEvent()
    data class SetAdvanceEvent(val advance: Boolean) : ClientDetailsEvent()
    data class OfferMiveliaChangedEvent(val offerMivelia: Boolean) : ClientDetailsEvent()
    data class PimControlledChangedEvent(val pimControlled: Boolean) : ClientDetailsEvent()

    /** The toolbar's cancel-order item; the screen handles it itself (delete the draft or leave). */
    object CancelOrderClickedEvent : ClientDetailsEvent()

    /** The refresh-user button: the presenter reloads the client, as for DismissClickedEvent. */
    typealias RefreshUserClickedEvent = DismissClickedEvent
}
