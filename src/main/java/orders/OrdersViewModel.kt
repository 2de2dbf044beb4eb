/*
 * Drives the orders screen: repository pages arrive as OrderCountableChangedEvent items, and
 * OrdersStateReducer folds them, along with UI events and fetch results, into
 * OrdersFragmentViewModel. Load-more events are paired with the latest state, dropped unless
 * hasMorePages is true, debounced by 10 ms and sent through orderManager.treeStep, and their
 * Started results are relabelled Stopped. Refresh events take search text and filter from state
 * and are fetched the same way, with Started relabelled Retrying. Search requests are built by
 * SearchMapper and SearchRequestMapper, and filter requests by FilterChangeMapper and
 * FetchFilterMapper, with HasLoadedOrdersFilter applied to the state.
 */
package orders

import app.order.action.FetchOrdersAction
import app.order.state.OrderResult
import app.order.sync.OrderFacade
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.functions.BiFunction
import java.util.concurrent.TimeUnit
import ei.e
import ei.i_2
import hi.b_2
import ni.n
import ni.y_2
import presenter.Presenter
import ei.*

class OrdersViewModel(private val orderManager: OrderFacade) :
    Presenter<Any, OrdersFragmentViewModel>() {

    init {
        // Runs during construction, so the overrides below must not rely on fields this class
        // initialises later.
        bind()
    }

    override fun intents(): Flowable<Any> = orderManager.orderRepository.observeOrdersPage().map(OrderSummaryMapper)

    override fun initialState(): OrdersFragmentViewModel = OrdersFragmentViewModel()

    override fun reducer(): BiFunction<OrdersFragmentViewModel, Any, OrdersFragmentViewModel> = OrdersStateReducer

    // Each UI event type is turned into a fetch request; all results are merged with the shared input stream.
    override fun effectTransformer(): i_2<Any, Any> = i_2<Any, Any> { actions ->
        actions.E { inputActions ->
            e.B(
                inputActions,

                inputActions.ofType(OrdersUiEvent.LoadMoreEvent::class.java).withLatestFrom(stateSubject, LoadMoreMapper).filter(LoadMoreFilter)
                    .debounce(10L, TimeUnit.MILLISECONDS)
                    .map(LoadMoreRequestMapper)
                    .compose(orderManager.treeStep as FlowableTransformer<FetchOrdersAction, OrderResult>)
                    .map(LoadingStateMapper),

                inputActions.ofType(OrdersUiEvent.RefreshEvent::class.java).withLatestFrom(stateSubject, RefreshMapper).map(RefreshRequestMapper)
                    .compose(orderManager.treeStep as FlowableTransformer<FetchOrdersAction, OrderResult>)
                    .map(IdleStateMapper),

                y_2(
                    inputActions.D(OrdersUiEvent.SearchTextChangedEvent::class.java).M(stateSubject, SearchMapper).n().k(250L),
                    SearchRequestMapper
                ).f(orderManager.treeStep),

                y_2(
                    inputActions.D(OrdersUiEvent.FilterChangedEvent::class.java).M(n(stateSubject, HasLoadedOrdersFilter), FilterChangeMapper),
                    FetchFilterMapper
                ).f(orderManager.treeStep)
            )
        }
    }
}
