package app.order.sync

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import app.order.action.CreateDraftOrderAction
import app.order.state.CancelOrderState
import ei.*

/**
 * Creates the draft order request.draftOrder. If deleteDraftOrderId is set, that order is deleted
 * first.
 */
class SignedInLookupLoader<T, R>(
    val parent: ShipmentFunction,
    val request: CreateDraftOrderAction
) : Function<Boolean, Flowable<CancelOrderState>> {
    /**
     * Nothing is requested unless t is true. Without deleteDraftOrderId, the draft order is
     * created directly and mapped by PrescriptionStateMapper. Both paths pass
     * CancelOrderState.Idle to startWithItem.
     */
    override fun apply(t: Boolean): Flowable<CancelOrderState> {
        return if (t) {
            // A draft order marked for deletion is deleted first; the new one is created only on success.
            request.deleteDraftOrderId?.let { orderId ->
                parent.outer.facade.orderRepository.submitOrder(
                    orderId
                )
                    .flatMap(ValidatedRequestLoader<Any, Any>(this))
                    .toFlowable()
                    .startWithItem(CancelOrderState.Idle)
            } ?: parent.outer.facade.orderRepository.createOrder(
                request.draftOrder!!
            )
                .map(PrescriptionStateMapper)
                .toFlowable()
                .startWithItem(CancelOrderState.Idle)
        } else Flowable.never()
    }
}
