package app.order.sync

import app.order.action.UpdateDraftOrderLineAction
import hi.f_2

class ProductTypeMapper<T, R>(
    val owner: DraftLinesMerger
) : f_2<UpdateDraftOrderLineAction, R> {
    /**
     * An update action is handed to the facade reached through owner.parent.parentStep.
     */
    override fun c(action: UpdateDraftOrderLineAction): R = owner
        .parent
        .parentStep
        .facade
        .saveOrderLine(action = action) as R
}
