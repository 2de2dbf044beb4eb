/*
 * When signed in, fetches orders for the action's query, with refresh passed as reset, and emits
 * OrderResult.Started before the mapped reply. When not signed in, it returns z_2.h. The whole
 * result is cast unchecked to R.
 */
package app.order.sync

import app.order.action.FetchOrdersAction
import app.order.state.OrderResult
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Flowable
import hi.f_2
import ni.z_2
import ei.*

class SignedInRequestMapper<T, R>(
    val outer: OrderFacade.TreeFunction,
    val request: FetchOrdersAction
) : Function<Boolean, R> {
    override fun apply(signedIn: Boolean): R = (if (signedIn) {
        // The action's filter is sent as status, and ProductEventMapper maps the reply.
        outer.parentStep
            .facade
            .orderRepository
            .fetchOrders(
                query = request.query,
                status = request.filter,
                reset = request.refresh
            )
            .map(ProductEventMapper)
            .toFlowable()
            .startWithItem(OrderResult.Started)
    } else {
        z_2.h
    }) as R
}
