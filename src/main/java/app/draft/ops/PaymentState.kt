package app.draft.ops

/**
 * How a draft order is completed: pay now or later, approved now or later.
 */
typealias PaymentState = app.draft.model.ApprovalMode
