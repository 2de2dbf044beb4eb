/*
 * Handles user results from the reset branch by calling `loadOrderSummary` with `shouldRefresh`
 * false. A `Loading` result therefore passes through, and the reducer sets
 * `fetchUserDetailsInProgress` and clears the user. A `Blank` quote stays `Blank`.
 */
package app.mapper

import app.state.UserEvent
import app.draft.model.DraftPrescription
import io.reactivex.Flowable
import io.reactivex.functions.Function

class RetryUserResultFunction(private val viewModel: OrderSummaryViewModel) :
    Function<Pair<UserEvent, DraftPrescription>, Flowable<Any>> {

    override fun apply(result: Pair<UserEvent, DraftPrescription>): Flowable<Any> {

        val userEvent = result.first
        val draftPrescription = result.second

        return OrderSummaryViewModel.loadOrderSummary(
            viewModel,
            userEvent,
            draftPrescription,
            shouldRefresh = false
        )
    }
}
