package app.order.action

/**
 * All three flags default to false; only orderId must be given.
 */
data class FetchOrderAction(
        @JvmField val orderId: String,
        @JvmField val publishDraftOrder: Boolean = false,
        @JvmField val updateOrderDetails: Boolean = false,
        @JvmField val includePrescriptions: Boolean = false
)
