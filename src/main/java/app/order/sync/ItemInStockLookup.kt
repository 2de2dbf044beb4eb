package app.order.sync

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import app.order.state.OrderResult
import stock.ItemInStockInput
import mapping.ItemInStockResultMapper

class ItemInStockLookup(
    val owner: OrderFacade, val request: ItemInStockInput
) : Function<Boolean, Flowable<OrderResult>> {
    /**
     * The check runs only when t is true. Client, shipping address, sku and quantity go to
     * checkAvailability in that order.
     */
    override fun apply(t: Boolean): Flowable<OrderResult> {
        return if (t) owner.orderRepository.checkAvailability(
                request.clientId!!,
                request.shippingAddressId!!, request.sku, request.quantity
            ).map(ItemInStockResultMapper).toFlowable()
            .startWithItem(OrderResult.Skipped) else Flowable.never()
    }
}
