/*
 * Returns a factory, and each call to it builds a new PinApprovalViewModel on the same
 * orderManager.
 */
package prescription.approval

import app.order.sync.OrderFacade

fun pinApprovalViewModel(orderManager: OrderFacade): () -> PinApprovalViewModel = { PinApprovalViewModel(orderManager) }
