/*
 * One page of prescriptions with a paging cursor and an optional error, null by default.
 */
package app.data

data class PrescriptionsCountableData(
        val prescriptions: List<PrescriptionSummaryData>?,
        val cursor: String?,
        val hasNextPage: Boolean,
        val error: Throwable? = null
)
