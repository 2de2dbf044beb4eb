/*
 * Sends each update-line action to saveOrderLine on the facade reached via owner.parent.parentStep
 * and returns that result cast unchecked to R.
 */
package app.order.sync

import app.order.action.UpdateDraftOrderLineAction
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import ei.*

class ProductTypeMapper<T, R>(
    val owner: DraftLinesMerger<*, *>
) : Function<UpdateDraftOrderLineAction, R> {
    override fun apply(action: UpdateDraftOrderLineAction): R = owner
        .parent
        .parentStep
        .facade
        .saveOrderLine(action = action) as R
}
