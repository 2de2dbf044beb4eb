package app.order.action

import databinding.BigButtonBinding

/**
 * Both the draft and the id to delete may be null.
 */
data class CreateDraftOrderAction(
        @JvmField val draftOrder: BigButtonBinding?,
        @JvmField val deleteDraftOrderId: String?
)
