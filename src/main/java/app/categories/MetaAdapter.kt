/*
 * Builds a ClinicPrice from a type name, read through `__FIELDS[0]` rather than `$FIELDS`, and a
 * Money fragment read through moneyFragmentReader. A null in either throws a NullPointerException.
 */
package app.categories

import app.order.Money
import e1.l_2

val metaAdapter: (l_2) -> ProductItemsSearchQuery.ClinicPrice = { reader ->
    val __typename = reader.g(ProductItemsSearchQuery.ClinicPrice.__FIELDS[0])!!
    val money = reader.a<Money>(ProductItemsSearchQuery.ClinicPrice.Fragments.`$FIELDS`[0],
        moneyFragmentReader)!!
    val fragments = ProductItemsSearchQuery.ClinicPrice.Fragments(money)
    ProductItemsSearchQuery.ClinicPrice(__typename, fragments)
}
