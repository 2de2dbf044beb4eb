package app.mapper

import app.draft.model.DraftPrescription
import app.user.UserDetails
import summary.OrderPriceSummary
import presenter.UiEvent

sealed class OrderSummaryEvent: UiEvent {

    /**
     * Emitted for each value from orderManager.orderSummaries; the reducer stores it as the
     * current draft prescription.
     */
    data class DraftPrescriptionChangedEvent(
        val draftPrescription: DraftPrescription
    ) : OrderSummaryEvent()

    /**
     * The reducer stores both values and clears the four fetch and refresh in-progress flags.
     */
    data class UserAndPriceSummaryChangedEvent(
        val user: UserDetails,
        val orderPriceSummary: OrderPriceSummary
    ) : OrderSummaryEvent()

    /**
     * Loads what is still missing: the user, or the order price summary.
     */
    object RefreshEvent : OrderSummaryEvent()

    object DismissEvent : OrderSummaryEvent()

    /**
     * Fetches the user and the order price summary again.
     */
    object ResetEvent : OrderSummaryEvent()

}
