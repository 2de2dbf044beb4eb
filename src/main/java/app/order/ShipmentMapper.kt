/*
 * Builds an OrderPriceSummary.Total. __typename must be present, and the one fragment is read
 * through MoneyFieldsReader and must not be null.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader

val ShipmentMapper: (ResponseReader) -> OrderPriceSummary.Total = { reader ->
    OrderPriceSummary.Total(
        __typename = reader.readString(OrderPriceSummary.Total.FIELDS[0])!!,
        fragments = OrderPriceSummary.Total.Fragments(
            reader.readFragment(OrderPriceSummary.Total.Fragments.FIELDS[0], MoneyFieldsReader)!!
        )
    )
}
