/*
 * Builds a MoneyDetails.ShippingPrice from a ResponseReader by reading its __typename and then its
 * money fragment through SummaryMapper.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader
import ei.*

internal object ClinicRetailPriceMapper: (ResponseReader) -> MoneyDetails.ShippingPrice {
    override fun invoke(reader: ResponseReader): MoneyDetails.ShippingPrice {
        // Either !! throws when its read yields null.
        return MoneyDetails.ShippingPrice(__typename = reader.readString(MoneyDetails.ShippingPrice.FIELDS[0])!!, fragments = MoneyDetails.ShippingPrice.Fragments(money = reader.readFragment(MoneyDetails.ShippingPrice.Fragments.FIELDS[0], SummaryMapper)!!))
    }
}
