/*
 * One page of prescription summaries with cursor, next-page flag and optional error.
 */
package summary

data class PrescriptionsCountable(
    val prescriptions: List<PrescriptionSummary>?,
    val cursor: String?,
    val hasNextPage: Boolean,
    val error: Throwable?
) {
    companion object {
        val EMPTY = PrescriptionsCountable(null, null, false, null)
    }
}
