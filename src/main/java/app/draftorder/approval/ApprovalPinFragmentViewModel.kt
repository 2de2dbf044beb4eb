/*
 * Immutable pin-screen state: order id, entered pin, advance flag, loaded draft order.
 */
package app.draftorder.approval

import app.draft.model.DraftOrder

data class ApprovalPinFragmentViewModel(
    val orderId: String,
    val pin: String,
    val advance: Boolean,
    val draftOrder: DraftOrder?,
)
