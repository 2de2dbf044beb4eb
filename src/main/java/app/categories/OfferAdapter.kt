package app.categories

import app.categories.ProductItemsSearchQuery.ClinicPrice
import app.categories.ProductItemsSearchQuery.Prices
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Both fields are required, so a null clinicPrice throws instead of being kept.
 */
val offerAdapter: (ResponseReader) -> Prices = { reader ->
    val __typename = reader.readString(Prices.FIELDS[0])!!
    val clinicPrice = reader.readObject<ClinicPrice>(Prices.FIELDS[1], clinicPriceReader)!!
    Prices(__typename, clinicPrice)
}
