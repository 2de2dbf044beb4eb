/*
 * Pairs a SKU with a quantity for one order line.
 */
package app.data

data class OrderSummaryLineData(
    val sku: String,
    val quantity: Int
)
