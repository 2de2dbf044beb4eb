/*
 * Outcome of removing an order line: idle, the removed line's id, or the Throwable.
 */
package app.order.state

sealed class OrderLineRemovalState {
    object Idle : OrderLineRemovalState()
    data class Success(val orderLineId: String) : OrderLineRemovalState()
    data class Error(val error: Throwable) : OrderLineRemovalState()
}
