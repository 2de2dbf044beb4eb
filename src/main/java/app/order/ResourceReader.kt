/*
 * Builds OrderPriceSummary.ShippingPrice from a required __typename, then reads a required money
 * fragment through MoneyFieldsReader and wraps it in ShippingPrice.Fragments.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader

object ResourceReader : (ResponseReader) -> OrderPriceSummary.ShippingPrice {
  override fun invoke(reader: ResponseReader): OrderPriceSummary.ShippingPrice {
    val typename = reader.readString(OrderPriceSummary.ShippingPrice.FIELDS[0])!!
    val money = reader.readFragment(OrderPriceSummary.ShippingPrice.Fragments.FIELDS[0], MoneyFieldsReader)!!
    val fragments = OrderPriceSummary.ShippingPrice.Fragments(money)
    return OrderPriceSummary.ShippingPrice(typename, fragments)
  }
}
