/*
 * Builds MoneyDetails.TotalAuthorized by reading the typename first, then the Money fragment
 * mapped by Money.MAPPER and wrapped in Fragments. If either value is null it throws, so both must
 * be present in the response.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader

object ItemLinkReader : (ResponseReader) -> MoneyDetails.TotalAuthorized {
    override fun invoke(reader: ResponseReader): MoneyDetails.TotalAuthorized {
        val fields = MoneyDetails.TotalAuthorized.FIELDS
        return MoneyDetails.TotalAuthorized(
            reader.readString(fields[0])!!,
            MoneyDetails.TotalAuthorized.Fragments(
                money = reader.readFragment(MoneyDetails.TotalAuthorized.Fragments.FIELDS[0]) { p1 -> Money.MAPPER.map(p1) }!!
            )
        )
    }
}
