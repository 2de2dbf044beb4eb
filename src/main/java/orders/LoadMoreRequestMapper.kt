/*
 * Turns an approved load-more triple into a fetch request with the current search and filter.
 */
package orders

import io.reactivex.rxjava3.functions.Function
import hi.f_2
import prescriptions.OrderStatus
import app.order.action.FetchOrdersAction
import ei.*

object LoadMoreRequestMapper :
        f_2<Triple<Boolean, String, OrderStatus?>, FetchOrdersAction> {
    // Passes false as the second argument, where the refresh, search and filter requests pass
    // true; the triple's first element is not used here.
    override fun c(canLoadSearchFilter: Triple<Boolean, String, OrderStatus?>) =
            FetchOrdersAction(canLoadSearchFilter.second, false, canLoadSearchFilter.third)
}
