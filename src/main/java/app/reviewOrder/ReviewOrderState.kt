package app.reviewOrder

import app.draft.model.DraftOrder

/**
 * offerMivelia stays null until the practice reports. Event.EmptyEvent resets fetchOrderError and
 * submitError.
 */
data class ReviewOrderState(
    val refreshInProgress: Boolean = false,

    val fetchInProgress: Boolean = false,
    val submitInProgress: Boolean = false,
    val cancelInProgress: Boolean = false,

    val fetchSuccess: Boolean = false,
    val draftOrder: DraftOrder? = null,

    val fetchOrderError: Throwable? = null,
    val submitError: Throwable? = null,

    val submitOrderSuccess: Boolean = false,
    val cancelDraftOrderSuccess: Boolean = false,
    val offerMivelia: Boolean? = null
)
