/*
 * Builds ProductItemsSearchQuery.Prices, reading ClinicPrice through metaAdapter. Unlike in
 * offerAdapter, a missing ClinicPrice stays null and does not throw.
 */
package app.categories

import e1.l_2

val sectionAdapter: (l_2) -> ProductItemsSearchQuery.Prices = { reader ->
    val __typename = reader.g(ProductItemsSearchQuery.Prices.`$FIELDS`[0])!!
    val clinicPrice =
        reader.b<ProductItemsSearchQuery.ClinicPrice>(ProductItemsSearchQuery.Prices.`$FIELDS`[1], metaAdapter)
    ProductItemsSearchQuery.Prices(__typename, clinicPrice)
}
