package app.order

import e1.l_2

object PriceHolderMapper : (l_2) -> OrderLineDetails.DiscountAmount {
  override fun invoke(reader: l_2): OrderLineDetails.DiscountAmount {
    val __typename = reader.g(OrderLineDetails.DiscountAmount.FIELDS[0])!!
    // This reads from Fragments.FIELDS, not DiscountAmount.FIELDS. A null fragment result throws
    // NullPointerException through "!!".
    val discountAmountFragment = reader.a(OrderLineDetails.DiscountAmount.Fragments.FIELDS[0],
        DiscountAmountFragmentReader)!!
    val fragments = OrderLineDetails.DiscountAmount.Fragments(discountAmountFragment)
    return OrderLineDetails.DiscountAmount(__typename, fragments)
  }
}
