/*
 * Ignores the incoming DraftPrescription and always emits PrescriptionAddVariantSuccess. That
 * result pairs the line and variant summary fixed at construction, in that order.
 */
package app.order.sync

import app.draft.model.DraftPrescription
import app.order.state.PrescriptionSetResult.PrescriptionAddVariantSuccess
import com.priberix.domain.order.dto.DraftOrderLine
import com.priberix.domain.order.dto.summary.VariantSummary
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import ei.*

class DraftLineMapper<T, R>(
    val line: DraftOrderLine,
    val summary: VariantSummary
) : Function<DraftPrescription, R> {
    override fun apply(draft: DraftPrescription): R = PrescriptionAddVariantSuccess(
        pair = Pair(line, summary)
    ) as R
}
