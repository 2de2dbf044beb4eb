/*
 * Outcome of placing an order: idle, the placed order's id, or the Throwable.
 */
package app.order.state

sealed class PlaceOrderState {
    object Idle : PlaceOrderState()
    data class Success(val orderId: String) : PlaceOrderState()
    data class Error(val error: Throwable) : PlaceOrderState()
}
