/*
 * One page of variant summaries, with a cursor and a next-page flag.
 */
package app.data

data class VariantCountableData(
    val variants: List<VariantSummaryData>?,
    val cursor: String?,
    val hasNextPage: Boolean
)
