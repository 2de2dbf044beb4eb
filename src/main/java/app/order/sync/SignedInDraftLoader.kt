package app.order.sync

import app.order.action.FetchPrescriptionsAction
import app.order.state.OrderResult

class SignedInDraftLoader<T, R>(
    val parent: SessionMessageFunction,
    val request: FetchPrescriptionsAction
) : hi.f_2<Boolean, ei.e<OrderResult>> {
    /**
     * The repository is called only when t is true. Otherwise ni.z_2.h is returned and no loyalty
     * request is made. The refresh and filterChanged flags pass through as given.
     */
    override fun c(t: Boolean): ei.e<OrderResult> {
        return if (t) qi.f_2(
            parent.outer.facade.orderRepository.fetchLoyaltyStatus(
                request.refresh,
                request.filterChanged
            ),
            ShipmentEventMapper
        ).h()
            .F(OrderResult.Ready) else ni.z_2.h as ei.e<OrderResult>
    }
}
