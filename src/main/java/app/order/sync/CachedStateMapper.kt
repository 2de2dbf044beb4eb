/*
 * Ignores the incoming draft order and always returns the PrescriptionSelectionState that was
 * given to its constructor.
 */
package app.order.sync

import io.reactivex.rxjava3.functions.Function
import app.draft.model.DraftOrder
import app.order.state.PrescriptionSelectionState
import ei.*

class CachedStateMapper<T, R>(val state: PrescriptionSelectionState) : hi.f_2<DraftOrder, PrescriptionSelectionState> {
    override fun c(t: DraftOrder): PrescriptionSelectionState {
        return state
    }
}
