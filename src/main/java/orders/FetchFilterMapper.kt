/*
 * Builds the fetch request sent after a filter change, carrying the current search text, the new
 * status and true.
 */
package orders

import io.reactivex.rxjava3.functions.Function
import hi.f_2
import prescriptions.OrderStatus
import app.order.action.FetchOrdersAction
import ei.*

object FetchFilterMapper : Function<Pair<String, OrderStatus?>, FetchOrdersAction> {
    override fun apply(searchToFilter: Pair<String, OrderStatus?>) = FetchOrdersAction(searchToFilter.first, true, searchToFilter.second)
}
