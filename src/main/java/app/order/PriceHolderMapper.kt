/*
 * Reads a MoneyDetails.DiscountAmount: its __typename, then a required money fragment that
 * MoneyFieldsReader parses and Fragments wraps.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader
import e1.l_2

object PriceHolderMapper : (ResponseReader) -> MoneyDetails.DiscountAmount {
  override fun invoke(reader: ResponseReader): MoneyDetails.DiscountAmount {
    val __typename = reader.readString(MoneyDetails.DiscountAmount.FIELDS[0])!!
    // The fragment field comes from Fragments.FIELDS, not the outer FIELDS array, and !! throws if
    // it is absent.
    val discountAmountFragment = reader.readFragment(MoneyDetails.DiscountAmount.Fragments.FIELDS[0],
        MoneyFieldsReader)!!
    val fragments = MoneyDetails.DiscountAmount.Fragments(discountAmountFragment)
    return MoneyDetails.DiscountAmount(__typename, fragments)
  }
}
