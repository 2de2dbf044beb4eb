/*
 * Builds a CancelDraftOrderAction from orderId; the !! throws unless orderId was checked non-null
 * earlier.
 */
package app.draftorder

import app.order.action.CancelDraftOrderAction

object ToOrderRequestMapper : hi.f_2<PrescriptionFragmentState, CancelDraftOrderAction> {
  override fun c(state: PrescriptionFragmentState): CancelDraftOrderAction {
    return CancelDraftOrderAction(state.orderId!!)
  }
}
