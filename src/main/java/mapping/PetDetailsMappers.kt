package mapping

import app.mapper3.ModelMappers
import app.order.UserDetails
import app.pet.model.PetDetailsData

/**
 * A user's pet entry carries its details in the pet detail fragment, which ModelMappers converts.
 */
fun UserDetails.Pet.toPetDetailsData(): PetDetailsData =
    ModelMappers.toPetDetailsFromRecord(fragments.petDetailFragment)
