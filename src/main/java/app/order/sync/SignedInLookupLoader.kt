package app.order.sync

import app.order.action.CreateDraftOrderAction
import app.order.state.CancelOrderState

/**
 * Loads payment options for request.draftOrder. If deleteDraftOrderId is set, that order is looked
 * up first.
 */
class SignedInLookupLoader<T, R>(
    val parent: ShipmentFunction,
    val request: CreateDraftOrderAction
) : hi.f_2<Boolean, ei.e<CancelOrderState>> {
    /**
     * Nothing is requested unless t is true. Without deleteDraftOrderId, payment options are
     * fetched directly and mapped by PrescriptionStateMapper. Both paths pass
     * CancelOrderState.Idle to F.
     */
    override fun c(t: Boolean): ei.e<CancelOrderState> {
        return if (t) {
            // A draft order marked for deletion is looked up first; payment options are loaded only on success.
            request.deleteDraftOrderId?.let { orderId ->
                qi.b_2(
                    parent.outer.facade.orderRepository.fetchTrackingInfo(
                        orderId
                    ),
                    ValidatedRequestLoader<Any, Any>(this)
                )
                    .h()
                    .F(CancelOrderState.Idle)
            } ?: qi.f_2(
                parent.outer.facade.orderRepository.fetchPaymentOptions(
                    request.draftOrder
                ),
                PrescriptionStateMapper
            )
                .h()
                .F(CancelOrderState.Idle)
        } else ni.z_2.h as ei.e<CancelOrderState>
    }
}
