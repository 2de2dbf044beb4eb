package app.pet2

/**
 * Holds one page of pet summaries, with the cursor and whether another page follows; EMPTY has no
 * cursor, no next page and no pets.
 */
data class PetCountable(val cursor: String?, val hasNextPage: Boolean, val pets: List<PetSummary>) {

    fun withPets(pets: List<PetSummary>) : PetCountable {
        return copy(pets = pets)
    }

    companion object {
        val EMPTY = PetCountable(null, false, emptyList())
    }
}
