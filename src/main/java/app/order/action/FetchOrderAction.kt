package app.order.action

/**
 * All three flags default to false; only orderId must be given.
 */
data class FetchOrderAction(
        @JvmField val orderId: String,
        @JvmField val publishDraftOrder: Boolean = false,
        @JvmField val updateOrderDetails: Boolean = false,
        @JvmField val includePrescriptions: Boolean = false
) {
    /**
     * The order details screen's refresh: the first two flags by the names it passes them, the
     * prescriptions left out.
     */
    constructor(orderId: String, highlightOrder: Boolean, listenToChanges: Boolean) :
            this(orderId, highlightOrder, listenToChanges, false)

    /** A draft order's fetch (the review's), with its lines and prescriptions, refreshed. */
    constructor(orderId: String, isDraft: Boolean) : this(orderId, isDraft, isDraft, isDraft)
}
