/*
 * Builds OrderPriceSummary.Subtotal from a required __typename and a required money fragment read
 * by MoneyFieldsReader and wrapped in Fragments. A null from either read throws.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader

object ResourceListReader : (ResponseReader) -> OrderPriceSummary.Subtotal {
  override fun invoke(reader: ResponseReader): OrderPriceSummary.Subtotal {
    val typename = reader.readString(OrderPriceSummary.Subtotal.FIELDS[0])!!
    val money = reader.readFragment(OrderPriceSummary.Subtotal.Fragments.FIELDS[0], MoneyFieldsReader)!!
    val fragments = OrderPriceSummary.Subtotal.Fragments(money)
    return OrderPriceSummary.Subtotal(typename, fragments)
  }
}
