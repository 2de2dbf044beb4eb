/*
 * Wraps an emitted draft order in the order success result; any input that is not a DraftOrder
 * throws ClassCastException.
 */
package app.order.sync

import app.draft.model.DraftOrder
import app.order.state.OrderResult
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import ei.*

object RequestWrapMapper : Function<Any, Any> {
  override fun apply(order: Any): Any {
    return OrderResult.DraftOrderSetZenteLorSuccess(order as DraftOrder)
  }
}
