/*
 * Holds the orders screen state, which OrdersStateReducer replaces by copy on each result and
 * toListItems turns into adapter rows.
 */
package orders

import app.orders.OrderListAdapter
import prescriptions.OrderStatus
import summary.OrderSummary

data class OrdersFragmentViewModel(
    val fetchInProgress: Boolean = false,
    val fetchMoreInProgress: Boolean = false,
    val isRefreshing: Boolean = false,
    val orderSummaries: List<OrderSummary>? = null,
    val hasMorePages: Boolean? = null,
    val searchText: String = "",
    val selectedOrderId: String? = null,
    val filter: OrderStatus? = null,
    val error: String? = null
) {
    // Marks the selected order and appends a loading row while more pages are being fetched
    fun toListItems(): MutableList<Any>? = orderSummaries?.mapTo(ArrayList<Any>(orderSummaries.size)) { item ->
        val isSelected = item.id == selectedOrderId
        // Copying leaves the stored summaries untouched; only the returned rows carry the
        // selection.
        item.copy(isSelected = isSelected)
    }?.apply {
        if (fetchMoreInProgress) {
            // Goes after all orders, so 20 orders while more are loading give 21 rows.
            add(OrderListAdapter.LoadingItem)
        }
    }
}
