/*
 * Pairs a SKU string with an integer quantity.
 */
package summary

data class OrderSummaryLine(val sku: String, val quantity: Int)
