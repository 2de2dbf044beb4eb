package app.order.sync

import app.order.state.OrderResult
import stock.ItemInStockInput
import mapping.ItemInStockResultMapper

class SignedInSubmitLoader<T, R>(
    val owner: OrderFacade, val request: ItemInStockInput
) : hi.f_2<Boolean, ei.e<OrderResult>> {
    /**
     * The check runs only when t is true. Client, shipping address, sku and quantity go to
     * checkEmailAvailable in that order.
     */
    override fun c(t: Boolean): ei.e<OrderResult> {
        return if (t) qi.f_2(
            owner.orderRepository.checkEmailAvailable(
                request.clientId,
                request.shippingAddressId, request.sku, request.quantity
            ),
            ItemInStockResultMapper
        ).h()
            .F(OrderResult.Skipped) else ni.z_2.h as ei.e<OrderResult>
    }
}
