package app.order.sync

import app.order.action.UpdatePrescriptionAction
import app.order.state.OrderResult
import hi.f_2
import ni.z_2

class SignedInRequestMapperB<T, R>(
    val outer: OrderFacade.QuestionFunction,
    val request: UpdatePrescriptionAction
) : f_2<Boolean, R> {
    override fun c(signedIn: Boolean): R = (if (signedIn) {
        // A null unlimitedRefills counts as limited, so the refill count is still sent.
        qi.f_2(
            outer.parentStep
                .facade
                .orderRepository
                .searchOrders(
                    orderHeaderId = request.rxId,
                    merlinId = request.quantity,
                    compoundCode = request.usageInstructions,
                    // No refill count is sent when refills are unlimited.
                    refill = if (request.unlimitedRefills == true) null else request.refills,
                    unlimited = request.unlimitedRefills,
                    rx = request.notesToPharmacist,
                    custom = request.expirationDate,
                    excepted = request.compoundingReasons,
                    note = request.compoundingReasonComment
                ),
            ReviewSubmitMapper
        )
            .h()
            .F(OrderResult.Refreshing)
    } else {
        z_2.h
    }) as R
}
