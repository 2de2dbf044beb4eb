package app.order.sync

import app.draft.model.DraftOrder
import app.order.state.OrderResult
import hi.f_2

object RequestWrapMapper : f_2<Any, Any> {
  /**
   * Throws ClassCastException unless the argument is a DraftOrder.
   */
  override fun c(order: Any): Any {
    return OrderResult.DraftOrderSetZenteLorSuccess(order as DraftOrder)
  }
}
