package app.order.sync

import app.order.state.OrderResult
import app.pet2.PetDetails

class SignedInReviewLoader<T, R>(
    val parent: PetDetailsFunction,
    val request: PetDetails
) : hi.f_2<Boolean, ei.e<OrderResult>> {
    /**
     * The request is made only when t is true. The PetDetails are passed to fetchShipment as
     * given.
     */
    override fun c(t: Boolean): ei.e<OrderResult> {
        return if (t) {
            qi.f_2(parent.outer.facade.orderRepository.fetchShipment(request), PrescriptionActionMapper)
                .h()
                .F(OrderResult.Idle)
        } else ni.z_2.h as ei.e<OrderResult>
    }
}
