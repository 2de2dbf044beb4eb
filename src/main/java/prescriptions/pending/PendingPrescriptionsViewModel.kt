/*
 * Drives the pending prescriptions screen: updates from orderManager.orderHistory become
 * PrescriptionsChangedEvent, and PendingPrescriptionsReducer folds UI events and order results
 * into PendingPrescriptionsState. The effect transformer adds three request branches, for refresh,
 * next page and vet filter. Each branch builds a FetchPrescriptionsAction from the current state
 * and passes it to orderManager.messageStep. LoadingCompleteMapper and ReloadMapper rename
 * OrderResult.Ready so the reducer can tell a refresh (Paused) from a next-page load (Empty),
 * while the filter branch leaves Ready as it is.
 */
package prescriptions.pending

import app.base.Event
import presenter.Presenter
import app.order.state.OrderResult
import summary.PrescriptionsCountable
import app.order.sync.OrderFacade
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit
import ei.*

class PendingPrescriptionsViewModel(private val orderManager: OrderFacade) : Presenter<Any, PendingPrescriptionsState>() {
    // orderManager is already assigned when this block runs, because constructor properties are
    // initialized first.
    init {
        bind()
    }

    override fun intents(): ei.e<Any> =
        // every prescriptions update becomes a changed event
        orderManager.orderHistory
            .x(ToPrescriptionsChangedEvent.instance)

    // The screen starts with no prescriptions, no selection, no filter, and every flag false.
    override fun initialState(): PendingPrescriptionsState = PendingPrescriptionsState()

    override fun reducer(): hi.b_2<PendingPrescriptionsState, Any, PendingPrescriptionsState> =
        PendingPrescriptionsReducer.instance

    // Each branch names one event class and hands stateSubject to a combiner that reads filterVet
    // or prescriptions from the current state.
    override fun effectTransformer(): ei.i_2<Any, Any> = ei.i_2 {
        it.E { events ->
            // refresh with the current vet filter
            val requestRefresh = events.D(PendingPrescriptionsEvent.RefreshRequestedEvent::class.java)
                .M(stateSubject, RefreshStateCombiner.instance)
                .f(orderManager.messageStep)
                .x(LoadingCompleteMapper.instance)

            // load the next page once the bottom is reached and more pages exist
            val fetchMore = ni.n(
                events.D(PendingPrescriptionsEvent.ReachedBottomEvent::class.java)
                    .M(ni.n(stateSubject, HasPrescriptionsPredicate.instance), PrescriptionsWithVetCombiner.instance),
                HasMorePredicate.instance
            )
                // 10 milliseconds
                .k(10L)
                .x(FetchMoreStateMapper.instance)
                .f(orderManager.messageStep)
                .x(ReloadMapper.instance)

            // reload when the chosen vet changed
            val filtered = ni.n(
                events.D(PendingPrescriptionsEvent.FilterByVetChangedEvent::class.java)
                    .M(stateSubject, VetChangeCombiner.instance),
                IsPagingPredicate.instance
            )
                .x(FilterVetLoadingMapper.instance)
                .f(orderManager.messageStep)

            // events appears alongside the branches; none of the three branches produces
            // ScrollPositionChangedEvent or SelectedPrescriptionChangedEvent.
            ei.e.B(
                events,
                requestRefresh,
                fetchMore,
                filtered
            )
        }
    }

    class ToPrescriptionsChangedEvent private constructor() : hi.f_2<Any, Any> {
        /**
         * Casts each orderHistory value to PrescriptionsCountable; a value of any other type
         * throws ClassCastException.
         */
        override fun c(v1: Any): Any {
            val prescriptions = v1 as PrescriptionsCountable

            return PendingPrescriptionsEvent.PrescriptionsChangedEvent(prescriptions)
        }

        companion object {
            val instance = ToPrescriptionsChangedEvent()
        }
    }

    // Applies only the first matching branch per action, in the order written, and returns the
    // state unchanged for any other action.
    private class PendingPrescriptionsReducer private constructor() :
        hi.b_2<PendingPrescriptionsState, Any, PendingPrescriptionsState> {
        override fun a(state: PendingPrescriptionsState?, action: Any?): PendingPrescriptionsState {
            var curState = state as PendingPrescriptionsState

            // Of the three branches, only the vet filter branch leaves Ready unchanged; here Ready
            // sets fetchInProgress and clears filterVet, while FetchFilteredByVetInProgress sets
            // filterVet from the action.
            if (action is OrderResult.Ready) curState = curState.copy(fetchInProgress = true, filterVet = null)

            else if (action is OrderResult.Paused) curState = curState.copy(isRefreshing = true)

            else if (action is OrderResult.Empty) curState = curState.copy(fetchMoreInProgress = true)

            else if (action is OrderResult.FetchFilteredByVetInProgress) curState = curState.copy(
                isRefreshing = false,
                filterVet = action.vetFilter,
                isFetchingFilteredByVetInProgress = true
            )

            else if (action is OrderResult.Error) curState = curState.copy(
                fetchInProgress = false,
                fetchMoreInProgress = false,
                isRefreshing = false,
                error = action.error,
                isFetchingFilteredByVetInProgress = false
            )

            else if (action is PendingPrescriptionsEvent.PrescriptionsChangedEvent) curState = curState.copy(
                prescriptions = action.prescriptions,
                fetchInProgress = false,
                fetchMoreInProgress = false,
                isRefreshing = false,
                isFetchingFilteredByVetInProgress = false
            )

            else if (action is PendingPrescriptionsEvent.ScrollPositionChangedEvent) curState =
                curState.copy(scrollPosition = action.position)

            // Update the part of the state that highlights the selected state
            else if (action is PendingPrescriptionsEvent.SelectedPrescriptionChangedEvent) curState =
                curState.copy(selectedId = action.prescriptionId)

            // clear the error on the prescriptions and the local one as well
            else if (action is Event.EmptyEvent) {
                // Example: prescriptions carrying an error become a copy whose error is null;
                // without an error the same object is kept, and null stays null.
                val prescriptions = curState.prescriptions
                val error = prescriptions?.error

                curState = curState.copy(
                    prescriptions = when (error == null) {
                        true -> prescriptions
                        false -> prescriptions?.copy(error = null)
                    },
                    error = null
                )
            }

            return curState
        }

        companion object {
            val instance = PendingPrescriptionsReducer()
        }
    }
}
