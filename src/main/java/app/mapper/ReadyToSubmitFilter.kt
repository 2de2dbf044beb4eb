package app.mapper

import io.reactivex.functions.Predicate

/**
 * Requiring user != null keeps this branch apart from the refresh branch that fetches the user.
 */
object ReadyToSubmitFilter : Predicate<OrderSummaryState> {

    override fun test(state: OrderSummaryState): Boolean {

        // The price can be calculated once we have a user and a draft prescription and NO price yet.
        return state.user != null && state.draftPrescription != null && state.orderPriceSummary == null
    }
}
