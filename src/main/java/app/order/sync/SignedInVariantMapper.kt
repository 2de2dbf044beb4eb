package app.order.sync

import app.order.state.OrderResult
import hi.f_2
import mapping.ProductResultMapper
import ni.z_2

class SignedInVariantMapper<T, R>(
    val owner: OrderFacade,
    val token: String,
    val includeA: Boolean,
    val includeB: Boolean,
    val includeC: Boolean,
) : f_2<Boolean, R> {
    /**
     * The include flags map in order: A to detail, B to history, C to process.
     */
    override fun c(signedIn: Boolean): R = (if (signedIn) {
        ni.y_2(
            owner.orderRepository
                .observeProducts(
                    tokenId = token,
                    includeDetail = includeA,
                    includeHistory = includeB,
                    includeProcess = includeC
                ),
            ProductResultMapper
        )
            .F(OrderResult.Initial)
    } else {
        // When signed out, products are not observed and the repository is never called.
        z_2.h
    }) as R
}
