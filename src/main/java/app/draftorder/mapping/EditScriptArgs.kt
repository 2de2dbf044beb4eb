package app.draftorder.mapping

import com.priberix.domain.order.dto.DraftOrderLine
import com.priberix.domain.order.dto.summary.VariantSummary

/** The v1 line editor's arguments: a new line for the variant, or the draft line to edit. */
data class EditScriptArgs(
    val orderId: String?,
    val petId: String?,
    val draftOrderLine: DraftOrderLine?,
    val variantSummary: VariantSummary?,
    val isCreateRxFlow: Boolean,
    val isEdit: Boolean
)
