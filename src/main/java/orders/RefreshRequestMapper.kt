/*
 * Builds the refresh fetch request from the state's search text and filter, with true as the
 * second argument.
 */
package orders

import io.reactivex.rxjava3.functions.Function
import hi.f_2
import prescriptions.OrderStatus
import app.order.action.FetchOrdersAction
import ei.*

object RefreshRequestMapper : Function<Pair<String, OrderStatus?>, FetchOrdersAction> {
    override fun apply(searchAndFilter: Pair<String, OrderStatus?>) = FetchOrdersAction(searchAndFilter.first, true, searchAndFilter.second)
}
