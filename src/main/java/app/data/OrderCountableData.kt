/*
 * One page of order summaries, with the cursor and flag used to page onward.
 */
package app.data

data class OrderCountableData(
    val orders: List<OrderSummaryData>?,
    val cursor: String?,
    val hasMorePages: Boolean
)
