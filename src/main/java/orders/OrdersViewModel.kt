package orders

import app.order.sync.OrderFacade
import ei.e
import ei.i_2
import hi.b_2
import ni.n
import ni.y_2
import presenter.Presenter

/**
 * Load-more requests go out only while hasMorePages is true. A load-more Started becomes Stopped
 * and a refresh Started becomes Retrying, so the reducer sets the matching flag instead of
 * fetchInProgress.
 */
class OrdersViewModel(private val orderManager: OrderFacade) :
    Presenter<Any>() {

    init {
        bind()
    }

    /**
     * Each repository value is cast to OrderCountable, so emitting any other type throws
     * ClassCastException.
     */
    override fun intents(): e<Any> = orderManager.orderRepository.m().x(OrderSummaryMapper)

    override fun initialState(): OrdersFragmentViewModel = OrdersFragmentViewModel()

    override fun reducer(): b_2<OrdersFragmentViewModel, Any, OrdersFragmentViewModel> = OrdersStateReducer

    // Each UI event type is turned into a fetch request; all results are merged with the shared input stream.
    override fun effectTransformer(): i_2<Any, Any> = i_2<Any, Any> { actions ->
        actions.E { inputActions ->
            e.B(
                inputActions,

                y_2(
                    y_2(
                        n(inputActions.D(OrdersUiEvent.LoadMoreEvent::class.java).M(stateSubject, LoadMoreMapper), LoadMoreFilter)
                            .k(10L),
                        LoadMoreRequestMapper
                    ).f(orderManager.treeStep),
                    LoadingStateMapper
                ),

                y_2(
                    y_2(inputActions.D(OrdersUiEvent.RefreshEvent::class.java).M(stateSubject, RefreshMapper), RefreshRequestMapper)
                        .f(orderManager.treeStep),
                    IdleStateMapper
                ),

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
