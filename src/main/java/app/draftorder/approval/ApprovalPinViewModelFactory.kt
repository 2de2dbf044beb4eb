/*
 * Builds an ApprovalPinViewModel using the mapper's query as order id; a null query throws
 * NullPointerException.
 */
package app.draftorder.approval

import app.order.sync.OrderFacade

class ApprovalPinViewModelFactory(val query: DraftOrderQueryMapper, val orderManager: OrderFacade) : () -> Any {
    override fun invoke(): Any {
        return ApprovalPinViewModel(query.query!!, orderManager)
    }
}
