/*
 * Builds a fetch request from a search text and status pair, passing true as the second argument
 * like refresh and filter changes.
 */
package orders

import io.reactivex.rxjava3.functions.Function
import hi.f_2
import prescriptions.OrderStatus
import app.order.action.FetchOrdersAction
import ei.*

object SearchRequestMapper : Function<Pair<String, OrderStatus?>, FetchOrdersAction> {
    override fun apply(searchAndOrderStatuses: Pair<String, OrderStatus?>) = FetchOrdersAction(searchAndOrderStatuses.first, true, searchAndOrderStatuses.second)
}
