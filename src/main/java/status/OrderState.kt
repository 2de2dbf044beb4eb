package status

/**
 * An order's own state (draft, pending, placed and so on), as the order list reader names it.
 */
typealias OrderState = app.draft.ops.OrderStatus
