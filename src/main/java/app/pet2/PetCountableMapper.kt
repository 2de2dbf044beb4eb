package app.pet2

import app.pet4.PetState
import io.reactivex.rxjava3.functions.Function
import result.Result

/**
 * A Success whose value is not PetCountable throws ClassCastException instead of becoming
 * PetError.
 */
internal object PetCountableMapper : Function<Result<*>, PetState> {
    override fun apply(result: Result<*>): PetState {
        val trackerState: PetState
        when (result) {
            is Result.Success -> trackerState = PetState.FetchPetsSuccess(result.value as PetCountable)
            is Result.Failure -> trackerState = PetState.PetError(result.throwable)
        }
        return trackerState
    }
}
