package app.order

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads a subtotal: first the typename, then the Money fragment. A null in either throws through
 * !!.
 */
object ItemPartReader : (ResponseReader) -> MoneyDetails.Subtotal {
    override fun invoke(reader: ResponseReader): MoneyDetails.Subtotal {
        val fields = MoneyDetails.Subtotal.FIELDS;
        val tmp0 = reader.readString(fields[0])!!;
        val tmp0fragments = reader.readFragment(MoneyDetails.Subtotal.Fragments.FIELDS[0]) { p1 -> Money.MAPPER.map(p1)}!!;
        val tmp1fragments = MoneyDetails.Subtotal.Fragments(
            money = tmp0fragments
        )
        return MoneyDetails.Subtotal(tmp0,tmp1fragments)
    }
}
