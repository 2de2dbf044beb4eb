/*
 * Builds a MoneyDetails.SalesTax from a ResponseReader by reading __typename first and then the
 * money fragment through MoneyMapper.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader
import ei.*

internal object MiveliaPriceMapper: (ResponseReader) -> MoneyDetails.SalesTax {
    override fun invoke(reader: ResponseReader): MoneyDetails.SalesTax {
        // A null from either read throws at its !!.
        return MoneyDetails.SalesTax(__typename = reader.readString(MoneyDetails.SalesTax.FIELDS[0])!!, fragments = MoneyDetails.SalesTax.Fragments(money = reader.readFragment(MoneyDetails.SalesTax.Fragments.FIELDS[0], MoneyMapper)!!))
    }
}
