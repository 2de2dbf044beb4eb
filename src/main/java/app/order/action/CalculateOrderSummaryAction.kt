/*
 * Carries a client id, an optional shipping address id and optional summary lines.
 */
package app.order.action

import summary.OrderSummaryLine

data class CalculateOrderSummaryAction(@JvmField val clientId: String, @JvmField val shippingAddressId: String?, @JvmField val lines: List<OrderSummaryLine>?)
