package app.order.sync

import io.reactivex.rxjava3.functions.Function
import app.draft.model.DraftOrder
import app.order.state.PrescriptionSelectionState

/**
 * The draft is ignored; every input maps to PrescriptionSelectionState.Idle.
 */
object EmptyStateMapper : Function<DraftOrder, PrescriptionSelectionState> {
    override fun apply(t: DraftOrder): PrescriptionSelectionState {
        return PrescriptionSelectionState.Idle
    }
}
