/*
 * Builds MoneyDetails.Total from its typename and a Money fragment, which Money.MAPPER maps and
 * Total.Fragments wraps; a null in either throws.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader

object ItemNodeReader : (ResponseReader) -> MoneyDetails.Total {
    override fun invoke(reader: ResponseReader): MoneyDetails.Total {
        val fields = MoneyDetails.Total.FIELDS
        return MoneyDetails.Total(
            reader.readString(fields[0])!!,
            MoneyDetails.Total.Fragments(
                money = reader.readFragment(MoneyDetails.Total.Fragments.FIELDS[0]) { p1 -> Money.MAPPER.map(p1) }!!
            )
        )
    }
}
