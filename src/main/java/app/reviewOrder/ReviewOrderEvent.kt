package app.reviewOrder

import app.draft.model.DraftOrder
import presenter.UiEvent

/**
 * Screen events. The reducer reads DraftOrderChangedEvent and OfferMiveLiaChangedEvent directly
 * to update state.
 */
sealed class ReviewOrderEvent : UiEvent {

    object RefreshRequestedEvent : ReviewOrderEvent()
    data class DraftOrderChangedEvent(val draftOrder: DraftOrder) : ReviewOrderEvent()

    // Fetch Draft Order Action
    object FetchDraftOrderEvent : ReviewOrderEvent()

    object DiscountCodeRequestedEvent : ReviewOrderEvent()
    data class OfferMiveLiaChangedEvent(val offerMivelia: Boolean) : ReviewOrderEvent()
}
