package app.order

import e1.l_2

// Reads a clinic price together with its money fragment.
object ProductItemSummaryReader :
    Function1<l_2, app.order.ProductItemSummary.ClinicPrice> {
    override fun invoke(reader: l_2): app.order.ProductItemSummary.ClinicPrice {
        val typename = reader.g(ProductItemSummary.ClinicPrice.fields[0])!!
        // This throws if the fragment comes back null or is not a Money. The typename is always
        // read before it.
        val money = reader.a(ProductItemSummary.ClinicPrice.Fragments.fields[0], ClinicPriceMoneyReader)!! as Money
        val fragments = ProductItemSummary.ClinicPrice.Fragments(money)
        return ProductItemSummary.ClinicPrice(typename, fragments)
    }
}
