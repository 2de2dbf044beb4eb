package app.order

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads the total balance: first the typename, then its Money fragment. A null in either throws.
 */
object ItemRefReader : (ResponseReader) -> MoneyDetails.TotalBalance {
    override fun invoke(reader: ResponseReader): MoneyDetails.TotalBalance {
        val fields = MoneyDetails.TotalBalance.FIELDS;
        val tmp0 = reader.readString(fields[0])!!;
        val tmp0fragments = reader.readFragment(MoneyDetails.TotalBalance.Fragments.FIELDS[0]) { p1 -> Money.MAPPER.map(p1)}!!;
        val tmp1fragments = MoneyDetails.TotalBalance.Fragments(
            money = tmp0fragments
        )
        return MoneyDetails.TotalBalance(tmp0,tmp1fragments)
    }
}
