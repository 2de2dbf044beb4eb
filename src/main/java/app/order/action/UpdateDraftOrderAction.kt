package app.order.action

/** The draft-order update under the name the client details and recurring delivery send it by. */
typealias UpdateDraftOrderAction = UpdateDraftOrder

/** The update as the recurring-delivery screen names its arguments: the order, its shipping address and page window. */
fun UpdateDraftOrderAction(orderId: String, address: app.user.AddressDetails?, pageWindow: app.paging.PageWindow?) =
    UpdateDraftOrder(orderId, null, null, null, address, pageWindow)
