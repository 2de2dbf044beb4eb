/*
 * Splits a pet's prescription summaries into active and expired lists, both nullable.
 */
package app.pet.model

data class PetRxPrescriptionsData(
    val activePrescriptions: List<PetRxSummaryData>?,
    val expiredPrescriptions: List<PetRxSummaryData>?
)
