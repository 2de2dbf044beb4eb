/*
 * Groups an order's money amounts; each of them may be absent.
 */
package summary

import app.money.Money

data class OrderPriceSummary(
    val total: Money?,
    val subtotal: Money?,
    val salesTax: Money?,
    val shippingPrice: Money?
)
