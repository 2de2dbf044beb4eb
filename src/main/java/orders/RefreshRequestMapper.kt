package orders

import hi.f_2
import prescriptions.OrderStatus
import app.order.action.FetchOrdersAction

object RefreshRequestMapper : f_2<Pair<String, OrderStatus?>, FetchOrdersAction> {
    /**
     * Builds the same request as a search or filter change would with these values.
     */
    override fun c(searchAndFilter: Pair<String, OrderStatus?>) = FetchOrdersAction(searchAndFilter.first, true, searchAndFilter.second)
}
