package app.order.sync

import app.order.action.CancelDraftOrderAction
import app.order.state.PlaceOrderState

class SignedInCheckLoader<T, R>(
    val parent: CartItemFunction,
    val request: CancelDraftOrderAction
) : hi.f_2<Boolean, ei.e<PlaceOrderState>> {
    /**
     * Tracking info is fetched for request.orderId only when t is true. Otherwise ni.z_2.h is
     * returned.
     */
    override fun c(t: Boolean): ei.e<PlaceOrderState> {
        return if (t) {
            qi.f_2(
                parent.outer.facade.orderRepository.fetchTrackingInfo(
                    request.orderId
                ),
                ItemEventMapper
            )
                .h()
                .F(PlaceOrderState.Idle)
        } else ni.z_2.h as ei.e<PlaceOrderState>
    }
}
