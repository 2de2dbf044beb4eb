package orders

import hi.f_2
import prescriptions.OrderStatus
import app.order.action.FetchOrdersAction

object FetchFilterMapper : f_2<Pair<String, OrderStatus?>, FetchOrdersAction> {
    /**
     * Refresh and search also pass true; only load-more passes false.
     */
    override fun c(searchToFilter: Pair<String, OrderStatus?>) = FetchOrdersAction(searchToFilter.first, true, searchToFilter.second)
}
