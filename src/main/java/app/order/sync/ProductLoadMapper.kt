package app.order.sync

import app.order.action.DeleteDraftOrderLineAction
import hi.f_2

class ProductLoadMapper<T, R>(
    val owner: DraftLinesMerger
) : f_2<DeleteDraftOrderLineAction, R> {
    /**
     * A delete action is handed to the facade's applyOrderAction.
     */
    override fun c(action: DeleteDraftOrderLineAction): R = owner
        .parent
        .parentStep
        .facade
        .applyOrderAction(action = action) as R
}
