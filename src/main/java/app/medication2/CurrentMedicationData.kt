/*
 * Immutable pair of a medication name and an optional numeric id.
 */
package app.medication2

data class CurrentMedicationData(
    val name: String,
    val id: Int?
)
