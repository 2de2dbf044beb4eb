/*
 * Builds MoneyDetails.TotalBalance by reading its typename, then the Money fragment, which
 * Money.MAPPER maps and TotalBalance.Fragments wraps. A null value at either step throws.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader

object ItemRefReader : (ResponseReader) -> MoneyDetails.TotalBalance {
    override fun invoke(reader: ResponseReader): MoneyDetails.TotalBalance {
        val fields = MoneyDetails.TotalBalance.FIELDS
        return MoneyDetails.TotalBalance(
            reader.readString(fields[0])!!,
            MoneyDetails.TotalBalance.Fragments(
                money = reader.readFragment(MoneyDetails.TotalBalance.Fragments.FIELDS[0]) { p1 -> Money.MAPPER.map(p1) }!!
            )
        )
    }
}
