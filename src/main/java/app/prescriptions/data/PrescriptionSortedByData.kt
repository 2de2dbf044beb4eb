/*
 * Pairs a sort field, which defaults to SUBMITTED, with a required sort direction.
 */
package app.prescriptions.data

data class PrescriptionSortedByData(
    val field: PrescriptionField = PrescriptionField.SUBMITTED,
    val sortedBy: SortOrder
)
