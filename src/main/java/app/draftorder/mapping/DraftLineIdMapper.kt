/*
 * Builds a DeleteDraftOrderLineAction from the view model's draft line id; throws
 * NullPointerException when no draft line is set.
 */
package app.draftorder.mapping

import app.order.action.DeleteDraftOrderLineAction
import hi.f_2

object DraftLineIdMapper : f_2<EditScriptFragmentViewModel, DeleteDraftOrderLineAction> {
    override fun c(o: EditScriptFragmentViewModel): DeleteDraftOrderLineAction {
        return o.draftOrderLine!!.orderLineId.let(::DeleteDraftOrderLineAction)
    }
}
