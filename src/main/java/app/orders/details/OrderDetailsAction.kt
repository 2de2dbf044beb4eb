/*
 * User events for the order details screen; refresh is the only one.
 */
package app.orders.details

import presenter.UiEvent

sealed class OrderDetailsAction : UiEvent {
    object RefreshAction : OrderDetailsAction()
}
