/*
 * Reads an OrderLineDetails.UnitPrice: a __typename, then a required money fragment that
 * MoneyFieldsReader parses and its Fragments holder wraps.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader
import e1.l_2

object ProductGroupMapper : (ResponseReader) -> OrderLineDetails.UnitPrice {
  override fun invoke(reader: ResponseReader): OrderLineDetails.UnitPrice {
    val __typename = reader.readString(OrderLineDetails.UnitPrice.fields[0])!!
    // !! makes an absent money fragment throw instead of yielding an empty holder.
    val money = reader.readFragment(OrderLineDetails.UnitPrice.Fragments.fields[0], MoneyFieldsReader)!!
    val fragments = OrderLineDetails.UnitPrice.Fragments(money)
    return OrderLineDetails.UnitPrice(__typename, fragments)
  }
}
