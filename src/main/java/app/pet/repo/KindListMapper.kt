/*
 * Converts a successful list of pet kinds into Kind models, mapping each kind's breeds with
 * toBreed; a kind whose breeds are null keeps null. It saves the models to the repository's local
 * store and passes a failure on, only cast to the new type.
 */
package app.pet.repo

import app.mapper3.ModelMappers.toBreed
import app.pet.kind.PetKind
import io.reactivex.rxjava3.functions.Function
import app.pet3.Kind
import result.Result

class KindListMapper(val repo: PetRepository) : Function<Result<List<PetKind>>, Result<List<Kind>>> {
    override fun apply(result: Result<List<PetKind>>): Result<List<Kind>> {
        return when (result) {
            is Result.Success -> {
                val kinds: MutableList<Kind> = ArrayList()
                for (kindData in result.value) {
                    kinds.add(Kind(kindData.id, kindData.name, kindData.breeds?.map { toBreed(it) }))
                }
                // The save happens inside map, so the store is written before the result is
                // emitted downstream.
                repo.dao.savePetKinds(kinds)
                Result.Success(kinds)
            }
            is Result.Failure -> result.cast()
        }
    }
}
