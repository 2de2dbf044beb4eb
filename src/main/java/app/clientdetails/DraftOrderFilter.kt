/*
 * Passes states with no order id yet or a draft marked for deletion.
 */
package app.clientdetails

import hi.g_2

object DraftOrderFilter : g_2<ClientDetailsFragmentViewModel> {
    override fun b(arg: ClientDetailsFragmentViewModel): Boolean = arg.orderId == null || arg.deleteDraftOrderId != null
}
