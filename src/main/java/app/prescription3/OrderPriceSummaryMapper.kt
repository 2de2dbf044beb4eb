/*
 * Builds an OrderPriceSummary from a response reader by reading the __typename string and then the
 * total, subtotal, salesTax and shippingPrice objects at FIELDS[1] to FIELDS[4], each through its
 * own mapper from app.order.
 */
package app.prescription3

import app.order.CartItemMapper
import app.order.OrderPriceSummary
import app.order.ResourceListReader
import app.order.ResourceReader
import app.order.ShipmentMapper
import com.apollographql.apollo.api.internal.ResponseReader

object OrderPriceSummaryMapper : (ResponseReader) -> OrderPriceSummary {
  override fun invoke(reader: ResponseReader): OrderPriceSummary = with(reader) {
    val __typename = readString(OrderPriceSummary.FIELDS[0])!!
    // Every field is required: !! throws NullPointerException if the reader returns null for any
    // of them.
    val total = readObject<OrderPriceSummary.Total>(OrderPriceSummary.FIELDS[1], ShipmentMapper)!!
    val subtotal = readObject<OrderPriceSummary.Subtotal>(OrderPriceSummary.FIELDS[2], ResourceListReader)!!
    val salesTax = readObject<OrderPriceSummary.SalesTax>(OrderPriceSummary.FIELDS[3], CartItemMapper)!!
    val shippingPrice = readObject<OrderPriceSummary.ShippingPrice>(OrderPriceSummary.FIELDS[4], ResourceReader)!!
    OrderPriceSummary(
        `__typename` = __typename,
        total = total,
        subtotal = subtotal,
        salesTax = salesTax,
        shippingPrice = shippingPrice
    )
  }
}
