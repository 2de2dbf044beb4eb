/*
 * Builds the order line's Item by reading the required __typename, then the ProductItemSummary
 * fragment through ProductItemSummaryMapper, asserting that both are present.
 */
package app.draftorder2

import app.draftorder2.DraftOrderLineCreateMutation.Item
import com.apollographql.apollo.api.internal.ResponseReader
import app.order.ProductItemSummary

object ItemFragmentMapper2 : (ResponseReader) -> Item {
    override fun invoke(reader: ResponseReader): Item = Item(
        reader.readString(Item.RESPONSE_FIELDS[0])!!,
        Item.Fragments(
            reader.readFragment<ProductItemSummary>(Item.Fragments.RESPONSE_FIELDS[0], ProductItemSummaryMapper)!!
        )
    )
}
