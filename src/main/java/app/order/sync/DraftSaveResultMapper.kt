/*
 * Handles a reduced prescription selection state. Both Complete and Error pass their
 * selectedActivePrescriptions to orderRepository.setOrderAdditionalLines. The returned draft order
 * is then replaced by Idle for Complete, through EmptyStateMapper, or by the Error state itself,
 * through CachedStateMapper. Any other state is handed to ei.e.w unchanged.
 */
package app.order.sync

import app.order.state.PrescriptionSelectionState
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import ei.*

class DraftSaveResultMapper<T, R>(val parent: DraftLinesMerger<*, *>) : Function<PrescriptionSelectionState, Flowable<out PrescriptionSelectionState>> {
    override fun apply(t: PrescriptionSelectionState): Flowable<out PrescriptionSelectionState> {
        return when {
            t is PrescriptionSelectionState.Complete -> parent.parent.parentStep.facade.orderRepository.setOrderAdditionalLines(t.selectedActivePrescriptions)
                .map(EmptyStateMapper)
                .toFlowable()

            t is PrescriptionSelectionState.Error -> parent.parent.parentStep.facade.orderRepository.setOrderAdditionalLines(t.selectedActivePrescriptions)
                .map(CachedStateMapper<Any, Any>(t))
                .toFlowable()

            t is PrescriptionSelectionState.Complete && t.selectedActivePrescriptions.isNullOrEmpty() -> ei.e.w(
                PrescriptionSelectionState.Idle
            )
            else -> ei.e.w(t)
        }
    }
}
