package app.order

import e1.l_2

object ProductRecordMapper : (l_2) -> OrderLineDetails.Variant {
  override fun invoke(reader: l_2): OrderLineDetails.Variant {
    val __typename = reader.g(OrderLineDetails.Variant.FIELDS[0])!!
    val fragmentFields = OrderLineDetails.Variant.Fragments.FIELDS
    // Both fragment reads use "!!", so a null result for either fragment throws
    // NullPointerException before any Variant is built.
    val variantFragment = reader.a(fragmentFields[0], VariantFragmentReader)!!
    val variantDetailsFragment = reader.a(fragmentFields[1], VariantDetailsFragmentReader)!!
    val fragments = OrderLineDetails.Variant.Fragments(variantFragment, variantDetailsFragment)
    return OrderLineDetails.Variant(__typename, fragments)
  }
}
