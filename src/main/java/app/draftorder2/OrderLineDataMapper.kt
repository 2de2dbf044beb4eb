package app.draftorder2

import com.apollographql.apollo.api.internal.ResponseReader
import app.order.OrderDetails

//region Mapper
object OrderLineDataMapper : (ResponseReader) -> DraftOrder.Order {
    /**
     * __typename and the OrderDetails fragment must both be present, or !! throws.
     */
    override fun invoke(reader: ResponseReader) = DraftOrder.Order(
        reader.readString(DraftOrder.Order.RESPONSE_FIELDS[0])!!,
        DraftOrder.Order.Fragments(
            reader.readFragment<OrderDetails>(DraftOrder.Order.Fragments.FIELDS[0], OrderDetailsMapper)!!
        )
    )
}
//endregion
