package orders

import hi.f_2
import prescriptions.OrderStatus
import app.order.action.FetchOrdersAction

object LoadMoreRequestMapper :
        f_2<Triple<Boolean, String, OrderStatus?>, FetchOrdersAction> {
    override fun c(canLoadSearchFilter: Triple<Boolean, String, OrderStatus?>) =
            FetchOrdersAction(canLoadSearchFilter.second, false, canLoadSearchFilter.third)
}
