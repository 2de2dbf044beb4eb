package zentelor

import app.draft.model.DraftOrder
import presenter.UiEvent

/**
 * Events for this screen. The reducer also gets order, user and vet search results, so this set is
 * not every input.
 */
sealed class ZenteLorEvent: UiEvent {
    data class OrderIdChangedEvent(val orderId: String) : ZenteLorEvent()
    object ApproveNowToggledEvent : ZenteLorEvent()
    object BackClickedEvent : ZenteLorEvent()
    object ClearEvent : ZenteLorEvent()
    object SendToVetToggledEvent : ZenteLorEvent()
    object ContinueClickedEvent : ZenteLorEvent()
    data class DraftOrderChangedEvent(val order: DraftOrder) : ZenteLorEvent()
    /**
     * Comes from the practice stream after distinctUntilChanged, so it is only sent when mivelia
     * availability flips.
     */
    data class OfferMiveliaChangedEvent(val offerMivelia: Boolean): ZenteLorEvent()
}
