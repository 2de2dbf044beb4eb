package app.draft.ops

/**
 * An order's compound state in the app's own terms. Declaration order is relied on: the
 * GraphQL mapping (ModelMappers.toRxOrderCompoundState) and the order-status filter
 * (PharmacyOrderService) both map by position.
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
