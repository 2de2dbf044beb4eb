/*
 * Defines the orders screen events that OrdersStateReducer and the fetch pipelines in
 * OrdersViewModel react to.
 */
package orders

import prescriptions.OrderStatus
import presenter.UiEvent
import summary.OrderCountable

sealed class OrdersUiEvent : UiEvent {

    data class OrderCountableChangedEvent(val order: OrderCountable) : OrdersUiEvent()

    /**
     * Carries no data; the load-more and refresh mappers read search text and filter from the
     * latest state instead.
     */
    object LoadMoreEvent : OrdersUiEvent()

    data class FilterChangedEvent(val orderCompoundState: OrderStatus?) : OrdersUiEvent()

    object RefreshEvent : OrdersUiEvent()

    data class SearchTextChangedEvent(val searchText: String) : OrdersUiEvent()

    data class SelectedOrderChangedEvent(val orderId: String?) : OrdersUiEvent()
}
