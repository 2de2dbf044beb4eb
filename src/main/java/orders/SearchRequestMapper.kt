package orders

import hi.f_2
import prescriptions.OrderStatus
import app.order.action.FetchOrdersAction

object SearchRequestMapper : f_2<Pair<String, OrderStatus?>, FetchOrdersAction> {
    /**
     * No state mapper follows, so a search start shows as fetchInProgress.
     */
    override fun c(searchAndOrderStatuses: Pair<String, OrderStatus?>) = FetchOrdersAction(searchAndOrderStatuses.first, true, searchAndOrderStatuses.second)
}
