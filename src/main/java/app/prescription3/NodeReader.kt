/*
 * Turns one response object into a CalculateOrderSummary by reading the typename from the first
 * field slot, then reading the order price summary fragment through OrderPriceSummaryMapper, and
 * wrapping that fragment in a Fragments value.
 */
package app.prescription3

import com.apollographql.apollo.api.internal.ResponseReader
import app.order.OrderPriceSummary

/**
 * Builds an CalculateOrderSummaryQuery.CalculateOrderSummary, not a PrescriptionsQuery node. A missing typename or summary
 * fragment throws NullPointerException through !!.
 */
class NodeReader() : (ResponseReader) -> CalculateOrderSummaryQuery.CalculateOrderSummary {

    override fun invoke(reader: ResponseReader): CalculateOrderSummaryQuery.CalculateOrderSummary {
        val typename = reader.readString(CalculateOrderSummaryQuery.CalculateOrderSummary.FIELDS[0])!!
        val orderPriceSummary: OrderPriceSummary =
                reader.readFragment(CalculateOrderSummaryQuery.CalculateOrderSummary.Fragments.FIELDS[0], OrderPriceSummaryMapper)!!
        val fragments = CalculateOrderSummaryQuery.CalculateOrderSummary.Fragments(orderPriceSummary)
        return CalculateOrderSummaryQuery.CalculateOrderSummary(typename, fragments)
    }

    companion object {
        /**
         * The reader keeps no state, so this one shared instance serves every call.
         */
        val INSTANCE = NodeReader()
    }
}
