/*
 * Turns an (orderId, miveliaIsOn, frequency) triple into an update action, and !! throws on a null
 * id. For example, ("o1", false, null) gives recurringActive false and recurringFrequency null.
 */
package mivelia.viewmodel

import app.paging.PageWindow
import app.order.action.UpdateDraftOrderAction
import hi.f_2

internal object SaveRequestMapper : f_2<Triple<String?, Boolean, Int?>, UpdateDraftOrderAction> {
	override fun c(t: Triple<String?, Boolean, Int?>): UpdateDraftOrderAction {
		return UpdateDraftOrderAction(
				orderId = t.first!!,
				null,
				pageWindow = PageWindow(
						recurringActive = t.second,
						recurringFrequency = t.third
				)
		)
	}
}
