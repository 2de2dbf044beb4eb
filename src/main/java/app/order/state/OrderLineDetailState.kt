/*
 * Outcome of loading one order line's details: Success holds the draft line together with its
 * variant summary, and Error holds the Throwable.
 */
package app.order.state

import com.priberix.domain.order.dto.DraftOrderLine
import com.priberix.domain.order.dto.summary.VariantSummary

sealed class OrderLineDetailState {
    object Idle : OrderLineDetailState()
    data class Success(
        val draftOrderLine: DraftOrderLine,
        val variantSummary: VariantSummary
    ) : OrderLineDetailState()
    data class Error(val error: Throwable) : OrderLineDetailState()
}
