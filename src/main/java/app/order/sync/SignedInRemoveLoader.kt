package app.order.sync

import app.order.action.UpdatePrescriptionVet
import app.order.state.OrderResult

class SignedInRemoveLoader<T, R>(
    val parent: ItemFunction,
    val request: UpdatePrescriptionVet
) : hi.f_2<Boolean, ei.e<OrderResult>> {
    /**
     * A fetch happens only when t is true. rxId and vetId go to fetchAddressSuggestions in that
     * order, and the result is mapped by DraftEventMapper.
     */
    override fun c(t: Boolean): ei.e<OrderResult> {
        return if (t) qi.f_2(
            parent.outer.facade.orderRepository.fetchAddressSuggestions(
                request.rxId,
                request.vetId
            ),
            DraftEventMapper
        ).h().F(
                OrderResult.Dismissed
            ) else ni.z_2.h as ei.e<OrderResult>
    }
}
