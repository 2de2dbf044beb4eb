/*
 * Builds Prices from its type name and a ClinicPrice read through clinicPriceReader. Both are
 * required, so a null for either throws.
 */
package app.categories

import app.categories.ClinicPrice
import app.categories.Prices
import e1.l_2

val offerAdapter: (l_2) -> Prices = { reader ->
    val __typename = reader.g(Prices.`$FIELDS`[0])!!
    val clinicPrice = reader.b<ClinicPrice>(Prices.`$FIELDS`[1], clinicPriceReader)!!
    Prices(__typename, clinicPrice)
}
