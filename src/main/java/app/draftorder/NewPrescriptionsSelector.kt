/*
 * On a save click, returns the state's new prescription lines and ignores the event's own
 * contents.
 */
package app.draftorder

import com.priberix.domain.order.dto.DraftOrderLine
import com.priberix.domain.order.dto.summary.VariantSummary
import hi.b_2

object NewPrescriptionsSelector : b_2<Clicked.SaveButtonClickedEvent, PrescriptionFragmentState,
    List<Pair<DraftOrderLine, VariantSummary>>> {
    /**
     * The state must hold a non-null newPrescriptions list, or the !! throws NullPointerException.
     */
    override fun a(
        clicked: Clicked.SaveButtonClickedEvent, state: PrescriptionFragmentState
    ): List<Pair<DraftOrderLine, VariantSummary>> = state.newPrescriptions!!
}
