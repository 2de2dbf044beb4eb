/*
 * Builds an OrderPriceSummary.SalesTax from a reader by reading its type name and then its Money
 * fragment through MoneyFieldsReader.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader
import e1.l_2
import ei.*

object CartItemMapper : Function1<ResponseReader, OrderPriceSummary.SalesTax> {
    override fun invoke(reader: ResponseReader): OrderPriceSummary.SalesTax {
        val typename = reader.readString(OrderPriceSummary.SalesTax.FIELDS[0])!!
        // The fragment result is asserted non-null and cast to Money before being wrapped in
        // Fragments.
        val money = reader.readFragment(
            OrderPriceSummary.SalesTax.Fragments.FIELDS[0],
            MoneyFieldsReader
        )!! as Money
        return OrderPriceSummary.SalesTax(typename, OrderPriceSummary.SalesTax.Fragments(money))
    }
}
