package app.categories

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Unlike offerAdapter, clinicPrice here is not forced, so it may be null.
 */
val sectionAdapter: (ResponseReader) -> ProductItemsSearchQuery.Prices = { reader ->
    val __typename = reader.readString(ProductItemsSearchQuery.Prices.FIELDS[0])!!
    val clinicPrice =
        reader.readObject<ProductItemsSearchQuery.ClinicPrice>(ProductItemsSearchQuery.Prices.FIELDS[1], metaAdapter)
    ProductItemsSearchQuery.Prices(__typename, clinicPrice)
}
