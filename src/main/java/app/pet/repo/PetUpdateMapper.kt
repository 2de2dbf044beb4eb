package app.pet.repo

import hi.f_2
import androidx.viewbinding.ViewBindings
import result.Result

internal class PetUpdateMapper<T : Any, R : Any>(val repository: PetRepository)
    : f_2<Result<*>, Result<*>>{
    override fun c(t: Result<*>): Result<*> {
        // Failures pass through unchanged; a success whose result is not a List throws
        // ClassCastException here.
        return when(t){
            is Result.Success -> {
                val petconditionsDTO = r_2.L(t.result as List<*>)
                repository.dao.insertAll(petconditionsDTO)
                Result.Success(petconditionsDTO)
            }
            is Result.Failure -> t.cast()
        }
    }
}
