package app.order

import com.apollographql.apollo.api.internal.ResponseReader

object PriceHolderMapper : (ResponseReader) -> OrderLineDetails.DiscountAmount {
  override fun invoke(reader: ResponseReader): OrderLineDetails.DiscountAmount {
    val __typename = reader.readString(OrderLineDetails.DiscountAmount.fields[0])!!
    // This reads from Fragments.FIELDS, not DiscountAmount.FIELDS. A null fragment result throws
    // NullPointerException through "!!".
    val discountAmountFragment = reader.readFragment(OrderLineDetails.DiscountAmount.Fragments.fields[0],
        DiscountAmountFragmentReader)!!
    val fragments = OrderLineDetails.DiscountAmount.Fragments(discountAmountFragment)
    return OrderLineDetails.DiscountAmount(__typename, fragments)
  }
}
