/*
 * Handles user results from the draft change branch by calling `loadOrderSummary` with
 * `shouldRefresh` false. `Loading` and `Blank` therefore keep their fetch meaning, and the reducer
 * sets the fetch flags.
 */
package app.mapper

import app.state.UserEvent
import app.draft.model.DraftPrescription
import io.reactivex.Flowable
import io.reactivex.functions.Function

class UserResultFunction(private val viewModel: OrderSummaryViewModel) :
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
