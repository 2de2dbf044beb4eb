/*
 * Names, by its id, the one draft order line to delete.
 */
package app.order.action

data class DeleteDraftOrderLineAction(
        @JvmField val orderLineId: String
)
