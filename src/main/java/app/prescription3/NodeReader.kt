package app.prescription3

import app.order.OrderPriceSummary

/**
 * Builds an OrderPriceQuery.Node, not a PrescriptionsQuery node. A missing typename or summary
 * fragment throws NullPointerException through !!.
 */
class NodeReader() : (e1.l_2) -> OrderPriceQuery.Node {

    override fun invoke(reader: e1.l_2): OrderPriceQuery.Node {
        val typename = reader.g(OrderPriceQuery.Node.FIELDS[0])!!
        val orderPriceSummary: OrderPriceSummary =
                reader.a(OrderPriceQuery.Node.Fragments.FIELDS[0], OrderPriceSummaryReader.INSTANCE)!!
        val fragments = OrderPriceQuery.Node.Fragments(orderPriceSummary)
        return OrderPriceQuery.Node(typename, fragments)
    }

    companion object {
        val INSTANCE = NodeReader()
    }
}
