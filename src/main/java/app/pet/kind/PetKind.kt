package app.pet.kind

import breed2.BreedData

/**
 * A pet kind as the server sends it, with its breeds; breeds may be null.
 */
data class PetKind(
    val id: Int?,
    val name: String,
    val breeds: List<BreedData>?
)
