/*
 * When signed in, declines the prescription and sends the action's reason as reasonCode and its
 * note as comment. It emits OrderResult.Reset before the reply mapped by DraftOrderEventMapper;
 * otherwise it returns z_2.h.
 */
package app.order.sync

import app.order.action.DeclinePrescriptionAction
import app.order.state.OrderResult
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Flowable
import hi.f_2
import ni.z_2
import ei.*

class SignedInLoadMapper<T, R>(
    val outer: OrderFacade.ReturnFunction,
    val filter: DeclinePrescriptionAction
) : Function<Boolean, R> {
    override fun apply(signedIn: Boolean): R = (if (signedIn) {
        outer.parentStep
            .facade
            .orderRepository
            .declinePrescription(
                reasonCode = filter.reason,
                rxId = filter.rxId,
                comment = filter.note
            )
            .map(DraftOrderEventMapper)
            .toFlowable()
            .startWithItem(OrderResult.Reset)
    } else {
        z_2.h
    }) as R
}
