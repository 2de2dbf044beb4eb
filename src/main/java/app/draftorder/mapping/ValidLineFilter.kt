/*
 * Accepts a view model only when it is not in progress and has an order id, a pet id and a variant
 * with a variant id.
 */
package app.draftorder.mapping

import hi.g_2

object ValidLineFilter : g_2<EditScriptFragmentViewModel> {
    override fun b(o: EditScriptFragmentViewModel): Boolean {
        return !o.inProgress && o.orderId != null && o.petId != null && o.variant?.variantId != null
    }
}
