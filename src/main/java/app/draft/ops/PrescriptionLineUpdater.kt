package app.draft.ops

import app.draft.model.DraftOrder
import com.priberix.domain.order.dto.DraftOrderLine
import com.priberix.domain.order.dto.summary.VariantSummary

class PrescriptionLineUpdater<T, R>(
    val owner: OwnerStepA,
    val draft: DraftOrder
) :
    hi.f_2<Pair<DraftOrderLine, VariantSummary>, Any> {

    /**
     * Only the line's orderLineId is used; the VariantSummary half of the pair is ignored.
     */
    override fun c(it: Pair<DraftOrderLine, VariantSummary>): Any {
        val line = it.first
        val updateItem = owner.host.updateOrderLine(line.orderLineId)
        return updateItem.e(ApprovalResultMapper(this))
    }
}
