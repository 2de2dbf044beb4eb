/*
 * Wraps the summary of one order line's pet, which may be null.
 */
package app.data

import app.pet.model.PetSummaryData

data class LineSummaryData(
    val pet: PetSummaryData?
)
