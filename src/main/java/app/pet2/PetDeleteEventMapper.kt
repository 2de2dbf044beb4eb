/*
 * Converts a repository Result into a PetState. A success becomes UpdatePetSuccess with its value
 * cast to PetDetails, and a failure becomes PetError with its throwable.
 */
package app.pet2

import app.pet4.PetState
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import result.Result
import ei.*

internal object PetDeleteEventMapper : f_2<Result<*>, PetState> {
    override fun c(result: Result<*>): PetState {
        val trackerState: PetState
        when (result) {
            is Result.Success -> trackerState = PetState.UpdatePetSuccess(result.value as PetDetails)
            is Result.Failure -> trackerState = PetState.PetError(result.throwable)
        }
        return trackerState
    }
}
