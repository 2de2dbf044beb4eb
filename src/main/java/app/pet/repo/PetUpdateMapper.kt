/*
 * Converts a successful Result of pre-existing condition data into domain conditions, saves them
 * through the repository's dao and wraps the converted list in a new Success.
 */
package app.pet.repo

import app.condition.PreExistingConditionData
import app.mapper3.ModelMappers
import condition.PreExistingCondition
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import app.mapper3.r_2
import result.Result

internal class PetUpdateMapper<T : Any, R : Any>(val repository: PetRepository)
    : Function<Result<List<PreExistingConditionData>>, Result<List<PreExistingCondition>>>{
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Result<List<PreExistingConditionData>>): Result<List<PreExistingCondition>> {
        // Failures pass through unchanged.
        return when(t){
            is Result.Success -> {
                val petconditionsDTO = ModelMappers.toPreExistingConditions(t.value) as List<PreExistingCondition>
                // Saving happens inside apply, on the thread that runs the mapping, before the
                // converted list is returned.
                repository.dao.savePreExistingConditions(petconditionsDTO)
                Result.Success(petconditionsDTO)
            }
            is Result.Failure -> t.cast()
        }
    }
}
