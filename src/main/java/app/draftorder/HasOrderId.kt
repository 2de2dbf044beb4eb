/*
 * Passes whenever the fragment state carries a non-null order id.
 */
package app.draftorder

import hi.g_2

object HasOrderId : g_2<PrescriptionFragmentState> {
    override fun b(prescriptionFragmentState: PrescriptionFragmentState): Boolean {
        return prescriptionFragmentState.orderId != null
    }
}
