/*
 * When signed in, approves the request's prescription through the repository and emits
 * OrderResult.Initial before the reply mapped by EventToEmptyMapper. When not signed in, it
 * returns z_2.h instead.
 */
package app.order.sync

import app.order.action.ApprovePrescriptionAction
import app.order.state.OrderResult
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Flowable
import hi.f_2
import ni.z_2
import ei.*

class SignedInCustomerMapper<T, R>(
    val outer: OrderFacade.CancelFunction,
    val request: ApprovePrescriptionAction
) : Function<Boolean, R> {
    // toFlowable makes the mapped reply a Flowable, so startWithItem can put Initial ahead of it.
    override fun apply(signedIn: Boolean): R = (if (signedIn) {
        outer.parentStep
            .facade
            .orderRepository
            .approvePrescription(
                approverId = request.approverId,
                approverPin = request.approverPin,
                etag = request.etag,
                rxId = request.rxId
            )
            .map(EventToEmptyMapper)
            .toFlowable()
            .startWithItem(OrderResult.Initial)
    } else {
        z_2.h
    }) as R
}
