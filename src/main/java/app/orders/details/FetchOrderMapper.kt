/*
 * Turns a refresh request and the latest screen state into an order fetch that highlights the
 * order and keeps listening.
 */
package app.orders.details

import app.order.action.FetchOrderAction

object FetchOrderMapper {
    fun combine(
        action: OrderDetailsAction.RefreshAction,
        orderDetailsState: OrderDetailsFragmentViewModel
    ): FetchOrderAction {
        return FetchOrderAction(orderDetailsState.orderId!!, highlightOrder = true, listenToChanges = true)
    }

}
