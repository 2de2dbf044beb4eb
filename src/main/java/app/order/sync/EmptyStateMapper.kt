/*
 * Discards the incoming draft order and always yields PrescriptionSelectionState.Idle, whatever
 * the order holds.
 */
package app.order.sync

import io.reactivex.rxjava3.functions.Function
import app.draft.model.DraftOrder
import app.order.state.PrescriptionSelectionState
import ei.*

object EmptyStateMapper : hi.f_2<DraftOrder, PrescriptionSelectionState> {
    override fun c(t: DraftOrder): PrescriptionSelectionState {
        return PrescriptionSelectionState.Idle
    }
}
