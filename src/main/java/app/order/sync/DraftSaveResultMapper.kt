package app.order.sync

import app.order.state.PrescriptionSelectionState

/**
 * Revalidates the draft lines of a finished or failed selection before reporting it.
 */
class DraftSaveResultMapper<T, R>(val parent: DraftLinesMerger<*, *>) : hi.f_2<PrescriptionSelectionState, ei.e<out PrescriptionSelectionState>> {
    override fun c(t: PrescriptionSelectionState): ei.e<out PrescriptionSelectionState> {
        // Complete becomes Idle after validation through EmptyStateMapper. Error comes back as the
        // same Error through CachedStateMapper. Any other state is handed to ei.e.w unchanged.
        return when {
            t is PrescriptionSelectionState.Complete -> parent.parent.outer.facade.orderRepository.validateDraftLines(t.selectedActivePrescriptions)
                .e(EmptyStateMapper)
                .h()

            t is PrescriptionSelectionState.Error -> parent.parent.outer.facade.orderRepository.validateDraftLines(t.selectedActivePrescriptions)
                .e(CachedStateMapper<Any, Any>(t))
                .h()

            t is PrescriptionSelectionState.Complete && t.selectedActivePrescriptions.isNullOrEmpty() -> ei.e.w(
                PrescriptionSelectionState.Idle
            )
            else -> ei.e.w(t)
        }
    }
}
