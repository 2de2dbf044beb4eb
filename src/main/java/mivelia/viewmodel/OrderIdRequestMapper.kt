/*
 * Builds a cancel action from the state's order id and throws when orderId is null.
 */
package mivelia.viewmodel

import app.order.action.CancelDraftOrderAction
import hi.f_2

internal object OrderIdRequestMapper : f_2<ConfigureMiveliaFragmentViewModel, CancelDraftOrderAction> {
	override fun c(t: ConfigureMiveliaFragmentViewModel): CancelDraftOrderAction = CancelDraftOrderAction(t.orderId!!)
}
