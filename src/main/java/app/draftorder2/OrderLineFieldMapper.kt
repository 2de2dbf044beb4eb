/*
 * Builds the OrderLine of DraftOrderLineCreateMutation, reached from
 * DraftOrderLineCreateFieldMapper.
 */
package app.draftorder2

import app.draftorder2.DraftOrderLineCreateMutation.OrderLine
import app.draftorder2.DraftOrderLineCreateMutation.Variant
import com.apollographql.apollo.api.internal.ResponseReader
import app.order.RxInfo

object OrderLineFieldMapper : (ResponseReader) -> OrderLine {
    /**
     * Reads fields by RESPONSE_FIELDS index: __typename and item are asserted present, variant may
     * be null, and the RxInfo fragment comes from RxInfoReader and must be present.
     */
    override fun invoke(reader: ResponseReader) = OrderLine(
        reader.readString(OrderLine.RESPONSE_FIELDS[0])!!,
        reader.readObject(OrderLine.RESPONSE_FIELDS[1], ItemFragmentMapper2)!!,
        reader.readObject(OrderLine.RESPONSE_FIELDS[2], VariantReader) as Variant?,
        OrderLine.Fragments(
            reader.readFragment<RxInfo>(OrderLine.Fragments.RESPONSE_FIELDS[0], RxInfoReader)!!
        )
    )
}
