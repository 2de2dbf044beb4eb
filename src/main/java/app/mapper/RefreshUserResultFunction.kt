/*
 * Handles user results from the refresh branch by calling `loadOrderSummary` with `shouldRefresh`
 * true. A `Loading` result therefore becomes `UserEvent.Empty`, and a `Blank` quote becomes
 * `Expired`. Both set refresh flags rather than fetch flags.
 */
package app.mapper

import app.state.UserEvent
import app.draft.model.DraftPrescription
import io.reactivex.Flowable
import io.reactivex.functions.Function

class RefreshUserResultFunction(private val viewModel: OrderSummaryViewModel) :
    Function<Pair<UserEvent, DraftPrescription>, Flowable<Any>> {

    override fun apply(result: Pair<UserEvent, DraftPrescription>): Flowable<Any> {

        val userEvent = result.first
        val draftPrescription = result.second

        return OrderSummaryViewModel.loadOrderSummary(
            viewModel,
            userEvent,
            draftPrescription,
            shouldRefresh = true
        )
    }
}
