package app.order.sync

import hi.f_2

class SignedInStatusMapper<T, R>(
    val owner: OrderFacade
) : f_2<Boolean, R> {
    /**
     * Unlike the other signed-in mappers, the flag is not checked, so the locale stream is
     * returned either way.
     */
    override fun c(signedIn: Boolean): R = owner
        .orderRepository
        .observeLocale() as R
}
