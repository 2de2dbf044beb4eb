/*
 * Names the one draft order, by its id, that a cancel targets.
 */
package app.order.action

data class CancelDraftOrderAction(
        @JvmField val orderId: String
)
