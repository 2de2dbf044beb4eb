package app.order.sync

import app.draft.model.DraftPrescription
import app.order.state.PrescriptionSetResult.PrescriptionAddVariantSuccess
import com.priberix.domain.order.dto.DraftOrderLine
import com.priberix.domain.order.dto.summary.VariantSummary
import hi.f_2

class DraftLineMapper<T, R>(
    val line: DraftOrderLine,
    val summary: VariantSummary
) : f_2<DraftPrescription, R> {
    /**
     * The draft is ignored; the result pairs the line and summary given at construction.
     */
    override fun c(draft: DraftPrescription): R = PrescriptionAddVariantSuccess(
        draftLineAndVariant = Pair(line, summary)
    ) as R
}
