/*
 * Maps loaded allergy data to Allergy models with toAllergies and saves them through the
 * repository's local store before emitting them. A failure passes through unchanged apart from its
 * type.
 */
package app.pet.repo

import allergy.Allergy
import allergy2.AllergyData
import app.mapper3.ModelMappers.toAllergies
import io.reactivex.rxjava3.functions.Function
import result.Result
import ei.*

class PetListSaver(val repo: PetRepository) : Function<Result<List<AllergyData>>, Result<List<Allergy>>> {
    override fun apply(result: Result<List<AllergyData>>): Result<List<Allergy>> {
        return when (result) {
            is Result.Success -> {
                @Suppress("UNCHECKED_CAST")
                val allergies = toAllergies(result.value) as List<Allergy>
                repo.dao.saveAllergies(allergies)
                Result.Success(allergies)
            }
            is Result.Failure -> result.cast()
        }
    }
}
