/*
 * When signed in, sends the action's prescription edits to updatePrescription and emits
 * OrderResult.Refreshing before the reply mapped by ReviewSubmitMapper. Otherwise it returns
 * z_2.h, cast unchecked to R.
 */
package app.order.sync

import app.order.action.UpdatePrescriptionAction
import app.order.state.OrderResult
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Flowable
import hi.f_2
import ni.z_2
import ei.*

class SignedInRequestMapperB<T, R>(
    val outer: OrderFacade.QuestionFunction,
    val request: UpdatePrescriptionAction
) : f_2<Boolean, R> {
    // The refills check compares with true, so a null unlimitedRefills counts as limited and
    // request.refills is still sent. The compounding reasons travel as options, and their comment
    // travels as note.
    override fun c(signedIn: Boolean): R = (if (signedIn) {
        outer.parentStep
            .facade
            .orderRepository
            .updatePrescription(
                rxId = request.rxId,
                quantity = request.quantity,
                usageInstructions = request.usageInstructions,
                // No refill count is sent when refills are unlimited.
                refills = if (request.unlimitedRefills == true) null else request.refills,
                allowSubstitutions = request.unlimitedRefills,
                comment = request.notesToPharmacist,
                expirationDate = request.expirationDate,
                options = request.compoundingReasons,
                note = request.compoundingReasonComment
            )
            .map(ReviewSubmitMapper)
            .toFlowable()
            .startWithItem(OrderResult.Refreshing)
    } else {
        z_2.h
    }) as R
}
