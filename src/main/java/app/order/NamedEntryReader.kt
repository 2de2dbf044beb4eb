/*
 * Builds an OrderLineDetails.Item from its type name and one required fragment. The fragment is
 * read through ConditionsReader and then cast to ProductItemSummary before being wrapped in
 * Item.Fragments.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader

object NamedEntryReader : (ResponseReader) -> OrderLineDetails.Item {
    override fun invoke(reader: ResponseReader): OrderLineDetails.Item {
        val fields = OrderLineDetails.Item.fields
        val typename = reader.readString(fields[0])!!
        val fragment = reader.readFragment(OrderLineDetails.Item.Fragments.fields[0], ConditionsReader)!!
        // A missing fragment throws at the !! above, and a result of another type throws
        // ClassCastException here.
        val productItemSummary = fragment as ProductItemSummary
        val fragments = OrderLineDetails.Item.Fragments(productItemSummary)
        return OrderLineDetails.Item(typename, fragments)
    }
}
