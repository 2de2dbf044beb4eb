/*
 * Reads an orders-query Node: the typename, then the OrderSummary fragment through
 * OrderSummary.MAPPER; a null from either read throws NullPointerException via !!.
 */
package app.draftorder2

import app.order.OrderSummary
import e1.*

internal object NodeMapper : (e1.l_2) -> OrdersQuery.Node {
    // The Fragments wrapper is always created, so a Node from here never has null fragments.
    override fun invoke(reader: e1.l_2): OrdersQuery.Node =
        OrdersQuery.Node(
        reader.g(OrdersQuery.Node.FIELDS[0])!!,
        OrdersQuery.Node.Fragments(
            reader.readFragment<OrderSummary>(OrdersQuery.Node.Fragments.FIELDS[0]) { OrderSummary.MAPPER.read(it) }!!
        )
    )
}
