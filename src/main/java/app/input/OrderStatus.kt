package app.input

/**
 * Order Status
 */
enum class OrderStatus(val rawValue: String) : c1.e {
    DRAFT("DRAFT"),

    PENDING_REQUESTS("PENDING_REQUESTS"),

    PENDING_PAYMENT("PENDING_PAYMENT"),

    /**
     * Order has been placed successfully
     */
    ORDER_PLACED("ORDER_PLACED"),

    /**
     * Order has been shipped
     */
    SHIPPED("SHIPPED"),

    /**
     * Payment was declined
     */
    PAYMENT_DECLINED("PAYMENT_DECLINED"),

    /**
     * Order was canceled
     */
    CANCELED("CANCELED"),

    /**
     * Unknown state
     */
    UNKNOWN("UNKNOWN"),
    UNKNOWN__("UNKNOWN__")
    ;

    /**
     * Returns rawValue unchanged. Every rawValue here equals its constant name, but the two are
     * separate, so renaming a constant leaves its string.
     */
    override fun e(): String {
        return rawValue
    }
}
