/*
 * Reduces replies to line actions into a PrescriptionSelectionState and updates the shared lines
 * list in place as each add, update, removal or creation reply arrives. Three queues decide when
 * the batch ends: watchedItems holds update actions, removedItems holds delete actions and
 * returnedItems holds create actions. A reply finishes the batch only when every later queue is
 * empty, so completion is judged in the order update, delete, create. Unmatched events give Idle.
 */
package app.order.sync

import app.order.action.CreateDraftOrderLineAction
import app.order.action.DeleteDraftOrderLineAction
import app.order.action.UpdateDraftOrderLineAction
import app.order.state.OrderLineDetailState
import app.order.state.OrderLineRemovalState
import app.order.state.PrescriptionSelectionState
import app.order.state.PrescriptionSelectionState.Complete
import app.order.state.PrescriptionSelectionState.Idle
import app.order.state.PrescriptionSelectionState.Loading
import app.order.state.PrescriptionState
import com.priberix.domain.order.dto.DraftOrderLine
import com.priberix.domain.order.dto.summary.VariantSummary
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.processors.PublishProcessor
import hi.f_2
import ei.*

class CartReducer<T, R>(
    val handler: PublishProcessor<Any>,
    val lines: MutableList<Pair<DraftOrderLine, VariantSummary>>,
    val watchedItems: List<*>,
    val removedItems: List<*>,
    val returnedItems: List<*>
) : Function<T, R> {
    // Merges each line response into [lines] and reports Complete once the
    // response to the last queued action arrives with no later queue pending.
    override fun apply(event: T): R {
        return when (event) {
            is PrescriptionState.Requested -> Loading

            is PrescriptionState.Error -> handler.run {
                // Completing handler ends that processor, so any later onNext through it is
                // dropped. All three error branches do this before reporting Error with the lines
                // gathered so far.
                onComplete()
                PrescriptionSelectionState.Error(lines, event.error)
            }

            is PrescriptionState.Added -> {
                val index = lines.indexOfFirst {
                    it.first.orderLineId == event.draftOrderLine.orderLineId
                }

                // Upsert by orderLineId: an unseen id is appended at the end and a known one is
                // replaced at its index, so order is kept. For example, lines [A, B] plus
                // Added(B') gives [A, B'].
                if (index < 0) lines.add(event.draftOrderLine to event.variantSummary)
                else lines[index] = event.draftOrderLine to event.variantSummary

                // Requires watchedItems to be non-empty with an UpdateDraftOrderLineAction last;
                // otherwise last() or the cast throws.
                val draft = watchedItems.last() as UpdateDraftOrderLineAction

                // With updates queued for A then B, Added(A) gives Loading and Added(B) gives
                // Complete, unless a delete or create is still queued.
                if (removedItems.isEmpty() && returnedItems.isEmpty() &&
                    event.draftOrderLine.orderLineId == draft.orderLineId
                ) {
                    Complete(lines)
                } else {
                    Loading
                }
            }

            is OrderLineRemovalState.Idle -> Loading

            is OrderLineRemovalState.Error -> handler.run {
                onComplete()
                PrescriptionSelectionState.Error(lines, event.error)
            }

            is OrderLineRemovalState.Success -> {
                val index = lines.indexOfFirst {
                    it.first.orderLineId == event.orderLineId
                }

                // The removed id must already be in lines, because removeAt throws when
                // indexOfFirst returns -1.
                lines.removeAt(index)

                val draft = removedItems.last() as DeleteDraftOrderLineAction

                // Only create actions can still be pending here, so with none queued the reply to
                // the last delete ends the batch.
                if (returnedItems.isEmpty() && event.orderLineId == draft.orderLineId) {
                    Complete(lines)
                } else {
                    Loading
                }
            }

            is OrderLineDetailState.Idle -> Loading

            is OrderLineDetailState.Error -> handler.run {
                onComplete()
                PrescriptionSelectionState.Error(lines, event.error)
            }

            is OrderLineDetailState.Success -> {
                val index = lines.indexOfFirst {
                    it.first.orderLineId == event.draftOrderLine.orderLineId
                }

                if (index < 0) lines.add(event.draftOrderLine to event.variantSummary)
                else lines[index] = event.draftOrderLine to event.variantSummary

                val draft = returnedItems.last() as CreateDraftOrderLineAction

                // Matched by variantId rather than orderLineId. The create queue is the last one
                // checked, so no other list is consulted.
                if (event.variantSummary.variantId == draft.variantId) Complete(lines)
                else Loading
            }

            else -> Idle
        } as R
    }
}
