package app.order

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads the total authorized amount: first the typename, then its Money fragment. Both are
 * required, and a null throws.
 */
object ItemLinkReader : (ResponseReader) -> MoneyDetails.TotalAuthorized {
    override fun invoke(reader: ResponseReader): MoneyDetails.TotalAuthorized {
        val fields = MoneyDetails.TotalAuthorized.FIELDS;
        val tmp0 = reader.readString(fields[0])!!;
        val tmp0fragments = reader.readFragment(MoneyDetails.TotalAuthorized.Fragments.FIELDS[0]) { p1 -> Money.MAPPER.map(p1)}!!;
        val tmp1fragments = MoneyDetails.TotalAuthorized.Fragments(
            money = tmp0fragments
        )
        return MoneyDetails.TotalAuthorized(tmp0,tmp1fragments)
    }
}
