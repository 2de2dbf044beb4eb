/*
 * On a successful line update, it converts the returned data to a DraftOrderLine. It then merges
 * the owner's edited fields into the cached prescription line with the same order-line id and
 * saves the updated draft. The line from the response is returned as it is. If no cached line
 * matches, or the draft has no prescriptions, nothing is saved. A failure is recast and the cache
 * is left alone.
 */
package app.draft.ops

import io.reactivex.rxjava3.functions.Function
import app.draft.model.DraftOrder
import com.priberix.domain.order.dto.DraftOrderLine
import data.prescription.DraftOrderLineData
import mapping.toDraftOrderLine
import result.Result
import ei.*

class ReplaceOrderLineMapper<T, R>(
    val owner: OwnerStepD,
    val draft: DraftOrder
) :
    Function<Result<DraftOrderLineData>, Result<DraftOrderLine>> {

    override fun apply(it: Result<DraftOrderLineData>): Result<DraftOrderLine> {
        return when (it) {
            is Result.Success -> {
                val line = it.value.toDraftOrderLine()
                // Replaces the matching prescription line in the cached draft with the edited values.
                val li = draft.prescriptions
                    ?.firstOrNull { it.first.orderLineId == line.orderLineId }
                if (li != null) {
                    // Each field takes the owner's value and falls back to the cached value only
                    // when the owner's is null. For example, an owner quantity of 3 with null
                    // refills sets quantity 3 and keeps the old refills.
                    val up = li.first.copy(
                        quantity = owner.quantity ?: li.first.quantity,
                        usageInstructions = owner.usageInstructions ?: li.first.usageInstructions,
                        refills = owner.refills ?: li.first.refills,
                        unlimitedRefills = owner.unlimitedRefills ?: li.first.unlimitedRefills,
                        notesToPharmacist = owner.notesToPharmacist
                            ?: li.first.notesToPharmacist,
                        expirationDate = owner.expirationDate ?: li.first.expirationDate
                    )
                    val index = draft.prescriptions
                        ?.indexOfFirst { it.first.orderLineId == line.orderLineId } ?: -1
                    if (index != -1) {
                        // Only the line half of the pair is replaced; the cached variant summary
                        // stays the same.
                        val pair = up to li.second
                        val list = draft.prescriptions?.toMutableList()
                        list?.set(index, pair)
                        owner.host.cache.saveAccount(
                            draft.copy(
                                prescriptions = list
                            )
                        )
                    }
                }
                Result.Success(line)
            }
            is Result.Failure -> it.cast<DraftOrderLine>()
        }
    }
}
