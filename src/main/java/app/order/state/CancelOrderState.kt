/*
 * Cancel-order outcome: idle, success with the cancelled order's id, or the failure's Throwable.
 */
package app.order.state

sealed class CancelOrderState {

    object Idle : CancelOrderState()
    data class Success(val orderId: String) : CancelOrderState()
    data class Error(val error: Throwable) : CancelOrderState()

}
