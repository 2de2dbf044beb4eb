package app.order.sync

import io.reactivex.rxjava3.functions.Function
import app.draft.model.DraftOrder
import app.order.state.PrescriptionSelectionState

/**
 * Returns the state captured at construction, whatever draft arrives. This way a validation result
 * maps back to the Error it started from.
 */
class CachedStateMapper<T, R>(val state: PrescriptionSelectionState) : Function<DraftOrder, PrescriptionSelectionState> {
    override fun apply(t: DraftOrder): PrescriptionSelectionState {
        return state
    }
}
