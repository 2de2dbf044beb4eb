/*
 * Builds MoneyDetails.Subtotal by reading the typename, then mapping the money fragment with
 * Money.MAPPER into Subtotal.Fragments; a null in either throws.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader

object ItemPartReader : (ResponseReader) -> MoneyDetails.Subtotal {
    override fun invoke(reader: ResponseReader): MoneyDetails.Subtotal {
        val fields = MoneyDetails.Subtotal.FIELDS
        return MoneyDetails.Subtotal(
            reader.readString(fields[0])!!,
            MoneyDetails.Subtotal.Fragments(
                money = reader.readFragment(MoneyDetails.Subtotal.Fragments.FIELDS[0]) { p1 -> Money.MAPPER.map(p1) }!!
            )
        )
    }
}
