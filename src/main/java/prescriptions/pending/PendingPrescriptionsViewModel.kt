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
    init {
        bind()
    }

    /**
     * Every orderHistory value must be a PrescriptionsCountable; ToPrescriptionsChangedEvent casts
     * it and throws on anything else.
     */
    override fun intents(): Flowable<Any> =
        // every prescriptions update becomes a changed event
        orderManager.orderHistory
            .map(ToPrescriptionsChangedEvent.instance)

    override fun initialState(): PendingPrescriptionsState = PendingPrescriptionsState()

    override fun reducer(): BiFunction<PendingPrescriptionsState, Any, PendingPrescriptionsState> =
        PendingPrescriptionsReducer.instance

    /**
     * Refresh results pass through LoadingCompleteMapper and page results through ReloadMapper, so
     * their Ready becomes Paused or Empty; results of a vet filter change keep Ready.
     */
    override fun effectTransformer(): FlowableTransformer<Any, Any> = FlowableTransformer {
        it.publish { events ->
            // refresh with the current vet filter
            val requestRefresh = events.ofType(PendingPrescriptionsEvent.RefreshRequestedEvent::class.java)
                .withLatestFrom(stateSubject, RefreshStateCombiner.instance)
                .compose(orderManager.messageStep)
                .map(LoadingCompleteMapper.instance)

            // load the next page once the bottom is reached and more pages exist
            val fetchMore =
                events.ofType(PendingPrescriptionsEvent.ReachedBottomEvent::class.java)
                    .withLatestFrom(stateSubject.filter(HasPrescriptionsPredicate.instance), PrescriptionsWithVetCombiner.instance)
                .filter(HasMorePredicate.instance)
                // 10 milliseconds
                .k(10L)
                .x(FetchMoreStateMapper.instance)
                .f(orderManager.messageStep)
                .x(ReloadMapper.instance)

            // reload when the chosen vet changed
            val filtered =
                events.ofType(PendingPrescriptionsEvent.FilterByVetChangedEvent::class.java)
                    .withLatestFrom(stateSubject, VetChangeCombiner.instance)
                .filter(IsPagingPredicate.instance)
                .map(FilterVetLoadingMapper.instance)
                .compose(orderManager.messageStep)

            // The incoming events are merged back in, so the reducer still receives scroll,
            // selection and prescriptions events next to the fetch results.
            ei.e.B(
                events,
                requestRefresh,
                fetchMore,
                filtered
            )
        }
    }

    class ToPrescriptionsChangedEvent private constructor() : Function<Any, Any> {
        override fun apply(v1: Any): Any {
            val prescriptions = v1 as PrescriptionsCountable

            return PendingPrescriptionsEvent.PrescriptionsChangedEvent(prescriptions)
        }

        companion object {
            val instance = ToPrescriptionsChangedEvent()
        }
    }

    private class PendingPrescriptionsReducer private constructor() :
        BiFunction<PendingPrescriptionsState, Any, PendingPrescriptionsState> {
        override fun apply(state: PendingPrescriptionsState?, action: Any?): PendingPrescriptionsState {
            // A null state fails this cast. Only the first matching branch applies, and an unknown
            // action returns the state unchanged.
            var curState = state as PendingPrescriptionsState

            // A plain Ready also clears filterVet; refresh and paging results are remapped so they
            // never reach this branch.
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
                // When the prescriptions carry no error the same object is kept rather than
                // copied.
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
