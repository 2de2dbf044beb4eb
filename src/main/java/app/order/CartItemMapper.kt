package app.order

import e1.l_2

object CartItemMapper : Function1<l_2, OrderPriceSummary.SalesTax> {
    override fun invoke(reader: l_2): OrderPriceSummary.SalesTax {
        val typename = reader.g(OrderPriceSummary.SalesTax.RESPONSE_FIELDS[0])!!
        // The money fragment is required: a null result throws NullPointerException before the
        // cast.
        val money = reader.a(
            OrderPriceSummary.SalesTax.Fragments.RESPONSE_FIELDS[0],
            SalesTaxMoneyMapper
        )!! as Money
        return OrderPriceSummary.SalesTax(typename, OrderPriceSummary.SalesTax.Fragments(money))
    }
}
