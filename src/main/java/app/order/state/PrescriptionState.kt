package app.order.state

import com.priberix.domain.order.dto.DraftOrderLine
import com.priberix.domain.order.dto.summary.VariantSummary

/**
 * Progress of one draft order line update. Requested and Added come from the line merger, which
 * knows the variant; Loading and Success come from a single line edit, which carries only the line.
 */
sealed class PrescriptionState {
    object Requested : PrescriptionState()
    data class Added(
        val draftOrderLine: DraftOrderLine,
        val variantSummary: VariantSummary
    ) : PrescriptionState()
    object Loading : PrescriptionState()
    data class Success(val draftOrderLine: DraftOrderLine) : PrescriptionState()
    data class Error(val error: Throwable) : PrescriptionState()
}
