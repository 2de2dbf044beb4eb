package app.data

/**
 * Summary of a vet.
 *
 * @param id vet id
 */
data class VetSummaryData(
        val id:String,
        val name:String
)
