package app.pet.repo

import allergy.Allergy
import allergy2.AllergyData
import mappers.toAllergies
import result.Result

class PetListSaver(val repo: PetRepository) : hi.f_2<Result<List<AllergyData>>, Result<List<Allergy>>> {
    /**
     * On success the mapped allergies are saved locally before being returned. On failure nothing
     * is saved.
     */
    override fun c(result: Result<List<AllergyData>>): Result<List<Allergy>> {
        return when (result) {
            is Result.Success -> {
                // An empty response saves an empty list.
                val allergies = toAllergies(result.value)
                repo.dao.saveAllergies(allergies)
                Result.Success(allergies)
            }
            is Result.Failure -> result.cast()
        }
    }
}
