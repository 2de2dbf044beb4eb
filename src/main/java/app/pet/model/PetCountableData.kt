/*
 * One page of pet summaries with a paging cursor and more-pages flag.
 */
package app.pet.model

data class PetCountableData(
    val cursor: String?,
    val hasNextPage: Boolean,
    val pets: List<PetSummaryData>?
)
