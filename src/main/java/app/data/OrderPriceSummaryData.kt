/*
 * Groups an order's price amounts; any of the four may be null.
 */
package app.data

import money.MoneyData

data class OrderPriceSummaryData(
    val total: MoneyData?,
    val subtotal: MoneyData?,
    val salesTax: MoneyData?,
    val shippingPrice: MoneyData?
)
