package app.pet.repo

import mappers.toCurrentMedications
import app.medication.CurrentMedication
import app.medication2.CurrentMedicationData
import result.Result

class PetListRefresher(val repo: PetRepository) : hi.f_2<Result<List<CurrentMedicationData>>, Result<List<CurrentMedication>>> {
    /**
     * On success the mapped medications replace the stored ones before being returned. On failure
     * the store is left untouched.
     */
    override fun c(result: Result<List<CurrentMedicationData>>): Result<List<CurrentMedication>> {
        return when (result) {
            is Result.Success -> {
                val medications = toCurrentMedications(result.value)
                // Saved before returning, so observeItems sees the new list.
                repo.dao.saveMedications(medications)
                Result.Success(medications)
            }
            is Result.Failure -> result.cast()
        }
    }
}
