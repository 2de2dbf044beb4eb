package app.order.sync

import io.reactivex.rxjava3.functions.Function
import hi.f_2
import ei.*

class SignedInStatusMapper<T, R>(
    val owner: OrderFacade
) : Function<Boolean, R> {
    /**
     * Unlike the other signed-in mappers, the flag is not checked, so the refresh is returned
     * either way.
     */
    override fun apply(signedIn: Boolean): R = owner
        .orderRepository
        .refresh() as R
}
