/*
 * Gates an order submission on a Boolean. When t is true, request.orderId goes to
 * orderRepository.submitOrder through the parent's facade, and ItemEventMapper maps the result.
 * Whenever a submission runs, PlaceOrderState.Idle is emitted first, ahead of the mapped outcome.
 */
package app.order.sync

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import app.order.action.CancelDraftOrderAction
import app.order.state.PlaceOrderState
import ei.*

class SignedInCheckLoader<T, R>(
    val parent: CartItemFunction,
    val request: CancelDraftOrderAction
) : Function<Boolean, Flowable<PlaceOrderState>> {
    /**
     * The draft order request.orderId is deleted only when t is true. Otherwise Flowable.never() is
     * returned.
     */
    override fun apply(t: Boolean): Flowable<PlaceOrderState> {
        return if (t) {
            parent.outer.facade.orderRepository.submitOrder(
                request.orderId
            )
                .map(ItemEventMapper)
                .toFlowable()
                .startWithItem(PlaceOrderState.Idle)
        } else Flowable.never()
    }
}
