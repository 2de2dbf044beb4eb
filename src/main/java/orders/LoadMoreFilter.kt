/*
 * Lets a load-more request through only when the first element of its triple, the has-more-pages
 * flag, is true.
 */
package orders

import io.reactivex.rxjava3.functions.Predicate
import hi.g_2
import prescriptions.OrderStatus
import ei.*

object LoadMoreFilter : Predicate<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun test(canLoadSearchFilter: Any) = (canLoadSearchFilter as Triple<Boolean, String, OrderStatus?>).first
}
