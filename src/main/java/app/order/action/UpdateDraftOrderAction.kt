package app.order.action

/** The draft-order update under the name the client details and recurring delivery send it by. */
typealias UpdateDraftOrderAction = UpdateDraftOrder
