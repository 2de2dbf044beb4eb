package app.pet.repo

import app.mapper3.ModelMappers.toPetSummary
import app.pet2.PetCountable
import app.pet2.PetSummary
import io.reactivex.rxjava3.functions.Function
import app.pet.model.PetCountableData
import result.Result
import ei.*

class PetCacheUpdater(val parent: PetRepository, val isNewLookup: Boolean, val pet: PetCountable) :
    Function<Result<PetCountableData>, Result<PetCountable>> {
    /**
     * On success the merged page is saved before being returned. A failure leaves the cache as it
     * was.
     */
    override fun apply(result: Result<PetCountableData>): Result<PetCountable> {
        return when (result) {
            is Result.Success -> {
                val pets: MutableList<PetSummary> = arrayListOf()
                // Keeps the already loaded pets unless a new lookup was started
                if (!isNewLookup) {
                    // Example: 20 cached pets plus a 10-pet page gives 30. On a new lookup there
                    // are only 10.
                    pets.addAll(pet.pets)
                }
                pets.addAll((result.value.pets ?: emptyList()).map { toPetSummary(it) })
                // Cursor and hasNextPage always come from the response, never from the cache.
                val countable = PetCountable(result.value.cursor, result.value.hasNextPage, pets.toList())
                parent.dao.savePetCountable(countable)
                Result.Success(countable)
            }
            is Result.Failure -> result.cast()
        }
    }
}
