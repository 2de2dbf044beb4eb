package app.draft.ops

/**
 * An order's compound state in the app's own terms, as ModelMappers.toRxOrderCompoundState
 * builds it. Declaration order is relied on: the order-status filter (PharmacyOrderService) maps
 * it by position.
 */
enum class OrderStatus {
    DRAFT,
    PENDING_REQUESTS,
    PENDING_PAYMENT,
    ORDER_PLACED,
    SHIPPED,
    PAYMENT_DECLINED,
    CANCELED,
    UNKNOWN
}
