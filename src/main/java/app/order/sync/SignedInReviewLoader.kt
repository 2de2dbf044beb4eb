package app.order.sync

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import app.order.state.OrderResult
import app.pet2.PetDetails
import ei.*

class SignedInReviewLoader<T, R>(
    val parent: PetDetailsFunction,
    val request: PetDetails
) : Function<Boolean, Flowable<OrderResult>> {
    /**
     * The request is made only when t is true. The PetDetails are passed to setOrderPet as
     * given.
     */
    override fun apply(t: Boolean): Flowable<OrderResult> {
        return if (t) {
            parent.outer.facade.orderRepository.setOrderPet(request).map(PrescriptionActionMapper)
                .toFlowable()
                .startWithItem(OrderResult.Idle)
        } else Flowable.never()
    }
}
