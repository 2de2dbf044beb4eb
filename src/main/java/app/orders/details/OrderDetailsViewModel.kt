/*
 * Runs the order details screen as a reactive presenter that folds order results and refresh
 * events into one state through a single reducer. The order stream for the given id is the intent
 * source. Refresh events are paired with the latest state that has an id, turned into fetch
 * actions, and passed through the facade's step. The original events are merged back in, so the
 * reducer still sees each refresh.
 */
package app.orders.details

import app.base.Event
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.functions.BiFunction
import app.order.state.OrderResult
import app.order.sync.OrderFacade
import presenter.Presenter

class OrderDetailsViewModel(orderId: String?, orderManager: OrderFacade) :
    Presenter<Any, OrderDetailsFragmentViewModel>() {

    val orderId: String? = orderId
    val orderManager: OrderFacade = orderManager

    init {
        // Starts the pipeline during construction; this works because the two fields above are
        // declared earlier and are assigned before this block runs.
        start()
    }

    override fun initialState(): OrderDetailsFragmentViewModel {
        return OrderDetailsFragmentViewModel(orderId = orderId)
    }

    override fun intents(): Flowable<Any> {
        // With no id there is nothing to load, so the intent stream completes empty and the state
        // keeps its defaults.
        return orderId?.let {
            orderManager.findOrder(it, highlightOrder = true, listenToChanges = true)
                .map<Any>(ResultMapper::mapResult)
        } ?: Flowable.empty()
    }

    override fun reducer(): BiFunction<OrderDetailsFragmentViewModel, Any, OrderDetailsFragmentViewModel> {
        return Reducer
    }

    override fun effectTransformer(): FlowableTransformer<Any, Any> {
        // publish shares a single upstream subscription between the refresh branch and the merge
        // that passes every event through to the reducer.
        return FlowableTransformer { o ->
            o.publish { pEvents ->
                pEvents.ofType<OrderDetailsAction.RefreshAction>(OrderDetailsAction.RefreshAction::class.java)
                    .withLatestFrom(
                        stateSubject.filter(HasOrderIdFilter::hasOrderId),
                        FetchOrderMapper::combine
                    ).compose(
                        this.orderManager.argsStep
                    )
                    .let { action ->
                        Flowable.mergeArray<Any>(pEvents, action)
                    }
            }
        }
    }

    private object Reducer : BiFunction<OrderDetailsFragmentViewModel, Any, OrderDetailsFragmentViewModel> {
        override fun apply(previous: OrderDetailsFragmentViewModel, results: Any): OrderDetailsFragmentViewModel {
            var state: OrderDetailsFragmentViewModel = previous
            // Each input changes only the flags it concerns: Initial sets inProgress, then a
            // success clears both spinners and the error and stores the order.
            if (results is OrderDetailsAction.RefreshAction) {
                state = state.copy(refreshInProgress = true)
            } else if (results is OrderResult.Initial) {
                state = state.copy(inProgress = true)
            } else if (results is OrderResult.SingleOrderSuccess) {
                state = state.copy(error = null, inProgress = false, refreshInProgress = false, order = (results as OrderResult.SingleOrderSuccess).order)
            } else if (results is OrderResult.Error) {
                // An error with no message still sets error to a non-null empty string and stops
                // both spinners.
                state = state.copy(
                    error = (results as OrderResult.Error).error.message ?: "",
                    inProgress = false,
                    refreshInProgress = false
                )
            } else if (results is Event.EmptyEvent) {
                // An empty event clears the shown error and leaves the loading flags unchanged.
                state = state.copy(error = null)
            }
            return state
        }
    }

    private object ResultMapper {
        fun mapResult(it: Any): OrderResult {
            // Narrows each facade emission to OrderResult; any other type throws
            // ClassCastException here.
            return it as OrderResult
        }
    }

}
