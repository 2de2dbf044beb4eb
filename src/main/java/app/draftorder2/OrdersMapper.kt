package app.draftorder2

import app.draftorder2.OrdersQuery.Edge
import app.draftorder2.OrdersQuery.Orders
import app.draftorder2.OrdersQuery.PageInfo
import e1.*

// Reads the orders object of the response; every edge in the list must be present.
internal object OrdersMapper : (e1.l_2) -> Orders {
    /**
     * Typename, pageInfo and the edge list are required, and `!!` throws NullPointerException if
     * any is absent. Only totalCount may be null.
     */
    override fun invoke(reader: e1.l_2): Orders {
        val typename = reader.g(Orders.FIELDS[0])!!
        val pageInfo = reader.readObject<PageInfo>(Orders.FIELDS[1], OrderFragmentMapper)!!
        // A null entry in the edge list also throws rather than being dropped.
        val edges = reader.readList<Edge>(Orders.FIELDS[2], DraftOrderUpdateFieldMapper)!!.map {
            it!!
        }
        val totalCount = reader.c(Orders.FIELDS[3])
        return Orders(typename, pageInfo, edges, totalCount)
    }
}
