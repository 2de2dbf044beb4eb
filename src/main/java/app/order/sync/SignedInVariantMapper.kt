/*
 * When signed in, fetches the order whose id is token and emits OrderResult.Initial ahead of the
 * reply mapped by ProductResultMapper; otherwise it yields z_2.h. Unlike its siblings, it calls
 * the repository on owner directly and applies no toFlowable.
 */
package app.order.sync

import app.order.state.OrderResult
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import mapping.ProductResultMapper
import io.reactivex.rxjava3.core.Flowable
import ni.z_2
import ei.*

class SignedInVariantMapper<T, R>(
    val owner: OrderFacade,
    val token: String,
    val includeA: Boolean,
    val includeB: Boolean,
    val includeC: Boolean,
) : Function<Boolean, R> {
    /**
     * The include flags map in order: A to includeLines, B to includePrescriptions, C to
     * refresh.
     */
    override fun apply(signedIn: Boolean): R = (if (signedIn) {
        owner.orderRepository
            .fetchOrder(
                orderId = token,
                includeLines = includeA,
                includePrescriptions = includeB,
                refresh = includeC
            )
            .map(ProductResultMapper)
            .startWithItem(OrderResult.Initial)
    } else {
        z_2.h
    }) as R
}
