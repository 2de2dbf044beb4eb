/*
 * Builds a ProductItemSummary.ClinicPrice by reading its type name first and then its money
 * fragment through MoneyFieldsReader.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader
import e1.l_2
import ei.*

// Reads a clinic price together with its money fragment.
object ProductItemSummaryReader :
    Function1<ResponseReader, app.order.ProductItemSummary.ClinicPrice> {
    override fun invoke(reader: ResponseReader): app.order.ProductItemSummary.ClinicPrice {
        val typename = reader.readString(ProductItemSummary.ClinicPrice.FIELDS[0])!!
        // The fragment result is forced non-null and cast to Money, so a null or a value of
        // another type throws.
        val money = reader.readFragment(ProductItemSummary.ClinicPrice.Fragments.FIELDS[0], MoneyFieldsReader)!! as Money
        val fragments = ProductItemSummary.ClinicPrice.Fragments(money)
        return ProductItemSummary.ClinicPrice(typename, fragments)
    }
}
