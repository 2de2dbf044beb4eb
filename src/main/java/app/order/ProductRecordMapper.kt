/*
 * Reads an OrderLineDetails.Variant: a typename, then two required fragments from
 * Variant.Fragments.fields, one parsed by ReaderDelegateA and one by MoneyDetailsMapper.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader
import e1.l_2

object ProductRecordMapper : (ResponseReader) -> OrderLineDetails.Variant {
  override fun invoke(reader: ResponseReader): OrderLineDetails.Variant {
    val __typename = reader.readString(OrderLineDetails.Variant.fields[0])!!
    val fragmentFields = OrderLineDetails.Variant.Fragments.fields
    val variantFragment = reader.readFragment(fragmentFields[0], ReaderDelegateA)!!
    val variantDetailsFragment = reader.readFragment(fragmentFields[1], MoneyDetailsMapper)!!
    // Argument order follows fragment field order: the index 0 result comes first, the index 1
    // result second.
    val fragments = OrderLineDetails.Variant.Fragments(variantFragment, variantDetailsFragment)
    return OrderLineDetails.Variant(__typename, fragments)
  }
}
