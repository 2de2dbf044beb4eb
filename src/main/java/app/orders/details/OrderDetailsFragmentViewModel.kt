/*
 * Immutable order details screen state; the reducer builds a new copy for each result it handles.
 */
package app.orders.details

import data.order.OrderDetails

data class OrderDetailsFragmentViewModel(
    val orderId: String? = null,
    val inProgress: Boolean = false,
    val updateUserInProgress: Boolean = false,
    val refreshInProgress: Boolean = false,
    val order: OrderDetails? = null,
    val error: String? = null
)
