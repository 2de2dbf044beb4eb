package app.order.sync

import app.order.action.FetchOrdersAction
import app.order.state.OrderResult
import hi.f_2
import ni.z_2

class SignedInRequestMapper<T, R>(
    val outer: OrderFacade.TreeFunction,
    val request: FetchOrdersAction
) : f_2<Boolean, R> {
    override fun c(signedIn: Boolean): R = (if (signedIn) {
        // The action's filter is sent as groupId, and ProductEventMapper maps the reply.
        qi.f_2(
            outer.parentStep
                .facade
                .orderRepository
                .fetchOrderHistory(
                    query = request.query,
                    groupId = request.filter,
                    refresh = request.refresh
                ),
            ProductEventMapper
        )
            .h()
            .F(OrderResult.Started)
    } else {
        // When signed out, the repository is never called.
        z_2.h
    }) as R
}
