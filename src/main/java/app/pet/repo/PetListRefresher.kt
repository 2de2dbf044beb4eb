/*
 * Maps loaded current medication data to CurrentMedication models and hands them to
 * replaceCurrentMedications on the repository's local store. It returns them as a success, and a
 * failure passes through with only its type cast.
 */
package app.pet.repo

import app.mapper3.ModelMappers.toCurrentMedicationList
import io.reactivex.rxjava3.functions.Function
import app.medication.CurrentMedication
import app.medication2.CurrentMedicationData
import result.Result
import ei.*

class PetListRefresher(val repo: PetRepository) : Function<Result<List<CurrentMedicationData>>, Result<List<CurrentMedication>>> {
    override fun apply(result: Result<List<CurrentMedicationData>>): Result<List<CurrentMedication>> {
        return when (result) {
            is Result.Success -> {
                @Suppress("UNCHECKED_CAST")
                val medications = toCurrentMedicationList(result.value) as List<CurrentMedication>
                repo.dao.replaceCurrentMedications(medications)
                Result.Success(medications)
            }
            is Result.Failure -> result.cast()
        }
    }
}
