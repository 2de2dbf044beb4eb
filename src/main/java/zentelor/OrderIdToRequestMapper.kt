/*
 * Builds a cancel-draft-order action from the state's order id, which must already be non-null.
 */
package zentelor

import app.order.action.CancelDraftOrderAction
import io.reactivex.functions.Function

internal object OrderIdToRequestMapper :
    Function<ZenteLorFragmentViewModel, Any> {
    override fun apply(state: ZenteLorFragmentViewModel): Any =
        CancelDraftOrderAction(state.orderId!!)
}
