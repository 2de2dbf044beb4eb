package app.order.sync

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import app.order.action.UpdatePrescriptionVet
import app.order.state.OrderResult
import ei.*

class SignedInRemoveLoader<T, R>(
    val parent: ItemFunction,
    val request: UpdatePrescriptionVet
) : Function<Boolean, Flowable<OrderResult>> {
    /**
     * A fetch happens only when t is true. rxId and vetId go to assignVet in that
     * order, and the result is mapped by DraftEventMapper.
     */
    override fun apply(t: Boolean): Flowable<OrderResult> {
        return if (t) parent.outer.facade.orderRepository.assignVet(
                request.rxId,
                request.vetId
            ).map(DraftEventMapper).toFlowable().startWithItem(
                OrderResult.Dismissed
            ) else Flowable.never()
    }
}
