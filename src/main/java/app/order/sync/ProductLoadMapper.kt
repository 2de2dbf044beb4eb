/*
 * Passes each delete-line action to applyOrderAction on the facade reached via
 * owner.parent.parentStep and returns that call's result cast unchecked to R.
 */
package app.order.sync

import app.order.action.DeleteDraftOrderLineAction
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import ei.*

class ProductLoadMapper<T, R>(
    val owner: DraftLinesMerger<*, *>
) : Function<DeleteDraftOrderLineAction, R> {
    override fun apply(action: DeleteDraftOrderLineAction): R = owner
        .parent
        .parentStep
        .facade
        .applyOrderAction(action = action) as R
}
