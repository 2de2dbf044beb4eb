/*
 * Passes a screen state only when it already holds an order id.
 */
package zentelor

import io.reactivex.functions.Predicate

internal object HasOrderIdFilter : Predicate<ZenteLorFragmentViewModel> {
    override fun test(state: ZenteLorFragmentViewModel) = state.orderId != null
}
