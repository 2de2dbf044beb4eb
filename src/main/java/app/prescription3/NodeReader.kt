package app.prescription3

import com.apollographql.apollo.api.internal.ResponseReader
import app.order.OrderPriceSummary

/**
 * Builds an OrderPriceQuery.Node, not a PrescriptionsQuery node. A missing typename or summary
 * fragment throws NullPointerException through !!.
 */
class NodeReader() : (ResponseReader) -> OrderPriceQuery.Node {

    override fun invoke(reader: ResponseReader): OrderPriceQuery.Node {
        val typename = reader.readString(OrderPriceQuery.Node.FIELDS[0])!!
        val orderPriceSummary: OrderPriceSummary =
                reader.readFragment(OrderPriceQuery.Node.Fragments.FIELDS[0], OrderPriceSummaryReader)!!
        val fragments = OrderPriceQuery.Node.Fragments(orderPriceSummary)
        return OrderPriceQuery.Node(typename, fragments)
    }

    companion object {
        val INSTANCE = NodeReader()
    }
}
