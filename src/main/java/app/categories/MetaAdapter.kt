package app.categories

import app.order.Money
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The typename is read with __FIELDS[0], and the Money fragment is required and throws if null.
 */
val metaAdapter: (ResponseReader) -> ProductItemsSearchQuery.ClinicPrice = { reader ->
    val __typename = reader.readString(ProductItemsSearchQuery.ClinicPrice.FIELDS[0])!!
    val money = reader.readFragment<Money>(ProductItemsSearchQuery.ClinicPrice.Fragments.FIELDS[0],
        moneyFragmentReader)!!
    val fragments = ProductItemsSearchQuery.ClinicPrice.Fragments(money)
    ProductItemsSearchQuery.ClinicPrice(__typename, fragments)
}
