package app.order.sync

import app.order.action.DeclinePrescriptionAction
import app.order.state.OrderResult
import hi.f_2
import ni.z_2

class SignedInLoadMapper<T, R>(
    val outer: OrderFacade.ReturnFunction,
    val filter: DeclinePrescriptionAction
) : f_2<Boolean, R> {
    /**
     * Action fields go to differently named parameters: rxId to id, note to quantity. Keep this
     * pairing.
     */
    override fun c(signedIn: Boolean): R = (if (signedIn) {
        qi.f_2(
            outer.parentStep
                .facade
                .orderRepository
                .fetchOrderItems(
                    reason = filter.reason,
                    id = filter.rxId,
                    quantity = filter.note
                ),
            DraftOrderEventMapper
        )
            .h()
            .F(OrderResult.Reset)
    } else {
        // When signed out, the repository is never called.
        z_2.h
    }) as R
}
