package app.draftorder2

import com.apollographql.apollo.api.internal.ResponseReader
import app.order.OrderSummary

internal object NodeMapper : (ResponseReader) -> OrdersQuery.Node {
    /**
     * The typename is required even though Node accepts null. The order summary fragment must also
     * be present, or `!!` throws.
     */
    override fun invoke(reader: ResponseReader): OrdersQuery.Node =
        OrdersQuery.Node(
        reader.readString(OrdersQuery.Node.FIELDS[0])!!,
        OrdersQuery.Node.Fragments(
            reader.readFragment<OrderSummary>(OrdersQuery.Node.Fragments.FIELDS[0]) { OrderSummary.MAPPER.read(it) }!!
        )
    )
}
