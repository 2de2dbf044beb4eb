/*
 * Takes each line paired with its variant and asks the host to delete that line by its order-line
 * id. It then maps the reply through ApprovalResultMapper, which pairs it with this updater's
 * draft.
 */
package app.draft.ops

import io.reactivex.rxjava3.functions.Function
import app.draft.model.DraftOrder
import com.priberix.domain.order.dto.DraftOrderLine
import com.priberix.domain.order.dto.summary.VariantSummary
import ei.*

class PrescriptionLineUpdater<T, R>(
    val owner: OwnerStepA,
    val draft: DraftOrder
) :
    Function<Pair<DraftOrderLine, VariantSummary>, Any> {

    override fun apply(it: Pair<DraftOrderLine, VariantSummary>): Any {
        val line = it.first
        val updateItem = owner.host.deleteOrderLine(line.orderLineId)
        return updateItem.map(ApprovalResultMapper<String, Any>(this))
    }
}
