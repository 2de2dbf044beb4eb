package orders

import io.reactivex.rxjava3.functions.Function
import prescriptions.OrderStatus
import app.order.action.FetchOrdersAction

object LoadMoreRequestMapper :
        Function<Triple<Boolean, String, OrderStatus?>, FetchOrdersAction> {
    override fun apply(canLoadSearchFilter: Triple<Boolean, String, OrderStatus?>) =
            FetchOrdersAction(canLoadSearchFilter.second, false, canLoadSearchFilter.third)
}
