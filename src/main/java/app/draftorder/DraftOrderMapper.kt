/*
 * Builds a BriefDraftOrderLinesAction from the fragment state's order id, the draft order's
 * earlier selection and the current selection.
 */
package app.draftorder

import app.order.action.BriefDraftOrderLinesAction
import hi.f_2

object DraftOrderMapper : f_2<PrescriptionFragmentState, BriefDraftOrderLinesAction> {
    /**
     * Throws NullPointerException if orderId or selectedActivePrescriptions is null; the draft's
     * selection is simply null when draftOrder is null.
     */
    override fun c(
        prescriptionFragmentState: PrescriptionFragmentState
    ): BriefDraftOrderLinesAction = BriefDraftOrderLinesAction(
        prescriptionFragmentState.orderId!!,
        prescriptionFragmentState.draftOrder?.selectedActivePrescriptions,
        prescriptionFragmentState.selectedActivePrescriptions!!
    )
}
