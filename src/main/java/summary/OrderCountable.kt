/*
 * One page of order summaries, plus paging cursor and more-pages flag.
 */
package summary

data class OrderCountable(
    val orders: List<OrderSummary>?,
    val cursor: String?,
    val hasMorePages: Boolean
) {
    companion object {
        /**
         * Uses an empty list and an empty cursor rather than nulls.
         */
        val EMPTY = OrderCountable(emptyList(), "", false)
    }
}
