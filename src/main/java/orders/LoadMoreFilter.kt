package orders

import hi.g_2
import prescriptions.OrderStatus

object LoadMoreFilter : g_2<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun b(canLoadSearchFilter: Any) = (canLoadSearchFilter as Triple<Boolean, String, OrderStatus?>).first
}
