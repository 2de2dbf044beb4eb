/*
 * Converts a repository Result into a PrescriptionState. A success becomes PrescriptionSuccess
 * with its value cast to PetRxPrescriptions, and a failure becomes PrescriptionError with its
 * throwable. A value of any other type makes the cast throw ClassCastException.
 */
package app.pet2

import app.pet4.PrescriptionState
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import result.Result
import ei.*

internal object PetRxEventMapper : f_2<Result<*>, PrescriptionState> {
    override fun c(result: Result<*>): PrescriptionState {
        val trackerState: PrescriptionState
        when (result) {
            is Result.Success -> trackerState = PrescriptionState.PrescriptionSuccess(result.value as PetRxPrescriptions)
            is Result.Failure -> trackerState = PrescriptionState.PrescriptionError(result.throwable)
        }
        return trackerState
    }
}
