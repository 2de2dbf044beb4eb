package app.order.sync

import app.order.action.ApprovePrescriptionAction
import app.order.state.OrderResult
import hi.f_2
import ni.z_2

class SignedInCustomerMapper<T, R>(
    val outer: OrderFacade.CancelFunction,
    val request: ApprovePrescriptionAction
) : f_2<Boolean, R> {
    /**
     * Parameters pair oddly: approverId to productId, approverPin to sessionId, etag to uploadId,
     * rxId to productName.
     */
    override fun c(signedIn: Boolean): R = (if (signedIn) {
        qi.f_2(
            outer.parentStep
                .facade
                .orderRepository
                .fetchProductRecommendations(
                    productId = request.approverId,
                    sessionId = request.approverPin,
                    uploadId = request.etag,
                    productName = request.rxId
                ),
            EventToEmptyMapper
        )
            .h()
            .F(OrderResult.Initial)
    } else {
        // When signed out, the repository is never called.
        z_2.h
    }) as R
}
