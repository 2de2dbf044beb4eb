/*
 * Reconciles a draft order's existing lines with a list of pet prescriptions. When t is true,
 * apply compares originalLines with updatedLines by variant id and builds three action lists:
 * quantity updates, deletions and creations. It runs them in that order through the product
 * mappers and maps each emitted item through CartReducer. A DraftSaveResultMapper built on this
 * merger goes to the chain's last call. When originalLines is null, every prescription becomes a
 * create action. The concatenated stream ends as soon as changeEventProcessor emits anything.
 */
package app.order.sync

import app.order.action.CreateDraftOrderLineAction
import app.order.action.DeleteDraftOrderLineAction
import app.order.action.UpdateDraftOrderLineAction
import app.order.state.PrescriptionSelectionState
import app.pet2.PetRxSummary
import com.priberix.domain.order.dto.DraftOrderLine
import com.priberix.domain.order.dto.summary.VariantSummary
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.processors.PublishProcessor
import java.util.Date
import ei.*

class DraftLinesMerger<T, R>(
    val parent: OrderSummaryFunction,
    val originalLines: List<Pair<DraftOrderLine, VariantSummary>>?,
    val updatedLines: List<PetRxSummary>,
    val draftOrderId: String
) : Function<Boolean, Flowable<PrescriptionSelectionState>> {
    // Every call starts from fresh local lists, so nothing carries over from one call to the next.
    override fun apply(t: Boolean): Flowable<PrescriptionSelectionState> {
        return if (t) {
            // updatedOrderLines, updatedVariantSummaries and updatedPetRxIds are parallel lists,
            // because each quantity change appends to all three together.
            val updatedOrderLines: MutableList<DraftOrderLine> = mutableListOf()
            val updatedVariantSummaries: MutableList<VariantSummary?> = mutableListOf()
            val deletedOrderLineIds: MutableList<String> = mutableListOf()
            val addedPrescriptionSummaries: MutableList<PetRxSummary> = mutableListOf()
            val updatedPetRxIds: MutableList<String?> = mutableListOf()
            // Lines are matched by variant id: matches with a new quantity are updated,
            // unmatched existing lines are deleted and unmatched prescriptions are created.
            originalLines?.let {
                // The larger list drives the loop. Example: lines A(qty 1) and B(qty 2) with
                // prescriptions A(qty 3) and C give 2 >= 2, so A becomes an update to 3, C becomes
                // a create and the leftover B becomes a delete.
                if (updatedLines.size >= it.size) {
                    // addedLines starts as every original line, and each matched line is taken
                    // out, so whatever remains at the end is deleted.
                    val addedLines = it.toMutableList()
                    updatedLines.forEach { updatedLine ->
                        it.firstOrNull { orderLine -> orderLine.second?.variantId == updatedLine.variant?.variantId }?.let { updatedLineVar ->
                            addedLines.indexOfFirst {
                                it.second?.variantId == updatedLineVar.second?.variantId
                            }.apply {
                                // -1 means an earlier prescription with the same variant id
                                // already took this line out. Two null variant ids also count as a
                                // match.
                                if (this != -1) {
                                    addedLines.removeAt(this)
                                }
                            }
                            // An unchanged quantity produces no action, and the line has already
                            // left addedLines, so it is not deleted either.
                            if (updatedLineVar.first.quantity != updatedLine.quantity) {
                                updatedOrderLines.add(
                                    updatedLineVar.first.copy(
                                        quantity = updatedLine.quantity
                                    )
                                )
                                updatedVariantSummaries.add(updatedLine.variant)
                                updatedPetRxIds.add(updatedLine.petId)
                            }
                        } ?: addedPrescriptionSummaries.add(updatedLine)
                    }
                    deletedOrderLineIds.addAll(addedLines.map { item -> item.first.orderLineId })
                } else {
                    // This is the mirror case: addedLines starts as every prescription, and the
                    // ones still unmatched after the loop become create actions.
                    val addedLines = updatedLines.toMutableList()
                    // In this loop updatedLine is an original line pair and updatedLineVar is the
                    // matching prescription. An unmatched original line is deleted right away.
                    it.forEach { updatedLine ->
                        updatedLines.firstOrNull { orderLine -> orderLine.variant?.variantId == updatedLine.second?.variantId }?.let { updatedLineVar ->
                            addedLines.indexOfFirst { line -> line.variant?.variantId == updatedLineVar.variant?.variantId }.apply {
                                if (this != -1) {
                                    addedLines.removeAt(this)
                                }
                            }
                            // The prescription's quantity is copied onto the existing line, and
                            // the line keeps all its other fields.
                            if (updatedLineVar.quantity != updatedLine.first.quantity) {
                                updatedOrderLines.add(
                                    updatedLine.first.copy(
                                        quantity = updatedLineVar.quantity
                                    )
                                )
                                updatedVariantSummaries.add(updatedLineVar.variant)
                                updatedPetRxIds.add(updatedLineVar.petId)
                            }
                        } ?: deletedOrderLineIds.add(updatedLine.first.orderLineId)
                    }
                    addedPrescriptionSummaries.addAll(addedLines)
                }
            } ?: addedPrescriptionSummaries.addAll(updatedLines)
            val optionalCallbacks = ArrayList<UpdateDraftOrderLineAction>()

            // Each update action takes its line fields from the copied line, and takes its variant
            // and pet id from the parallel lists at the same index.
            for ((index, orderLine) in updatedOrderLines.withIndex()) {
                optionalCallbacks.add(
                    UpdateDraftOrderLineAction(
                        orderLine.orderLineId,
                        orderLine.quantity,
                        orderLine.usageInstructions,
                        orderLine.refills,
                        orderLine.unlimitedRefills,
                        orderLine.notesToPharmacist,
                        orderLine.expirationDate,
                        updatedVariantSummaries[index],
                        updatedPetRxIds[index]
                    )
                )
            }

            val deleteOrderLines =
                ArrayList<DeleteDraftOrderLineAction>().apply {
                    deletedOrderLineIds.forEach {
                        add(DeleteDraftOrderLineAction(it))
                    }
                }
            val createOrderLines = addedPrescriptionSummaries.let {
                val draftOrderId = draftOrderId
                ArrayList<CreateDraftOrderLineAction>().apply {
                    it.forEach {
                        // Missing prescription fields get defaults: empty directions and variant
                        // id, 0 refills, and the current time as the expiration.
                        add(
                            CreateDraftOrderLineAction(
                                draftOrderId,
                                it.quantity,
                                it.directions ?: "",
                                it.refills?.toInt() ?: 0,
                                it.unlimitedRefills,
                                it.notes,
                                it.expiration?:Date(),
                                it.variant?.variantId ?: "",
                                it.petId,
                            )
                        )
                    }
                }
            }

            // One instance is shared by takeUntil and CartReducer.
            val changeEventProcessor = PublishProcessor.create<Any>()

            // clientResponse is a mutable copy of the original line pairs, or an empty list when
            // there are none. When no action was built, all four concatenated parts are empty and
            // nothing is emitted.
            val clientResponse = originalLines?.let { lines ->
                lines.toMutableList()
            } ?: ArrayList()

            // Updates, deletes and creates go to Flowable.concat in that order. The last entry pairs
            // Idle with a check that at least one action was built.
            Flowable.concat(
                        Flowable.fromIterable(optionalCallbacks).concatMap(ProductTypeMapper<Any, Flowable<Any>>(this)),
                        Flowable.fromIterable(deleteOrderLines).concatMap(ProductLoadMapper<Any, Flowable<Any>>(this)),
                        Flowable.fromIterable(createOrderLines).concatMap(ProductFetchMapper<Any, Flowable<Any>>(this)),
                        Flowable.just<PrescriptionSelectionState>(PrescriptionSelectionState.Idle).filter { _ ->
                            optionalCallbacks.isNotEmpty() || deleteOrderLines.isNotEmpty() || createOrderLines.isNotEmpty()
                        }
                    )
                .takeUntil(changeEventProcessor)
                .map(
                CartReducer<Any, PrescriptionSelectionState>(
                    changeEventProcessor,
                    clientResponse,
                    optionalCallbacks,
                    deleteOrderLines,
                    createOrderLines
                )
            )
                .s(
                    DraftSaveResultMapper<Any, Any>(this),
                    ei.e.g,
                    ei.e.g
                )
        } else ni.z_2.h as ei.e<PrescriptionSelectionState>
    }
}
