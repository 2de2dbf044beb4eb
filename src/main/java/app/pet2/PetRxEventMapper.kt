package app.pet2

import app.pet4.PrescriptionState
import io.reactivex.rxjava3.functions.Function
import result.Result

/**
 * A Success must carry PetRxPrescriptions; any other value throws ClassCastException instead of
 * becoming PrescriptionError.
 */
internal object PetRxEventMapper : Function<Result<*>, PrescriptionState> {
    override fun apply(result: Result<*>): PrescriptionState {
        val trackerState: PrescriptionState
        when (result) {
            is Result.Success -> trackerState = PrescriptionState.PrescriptionSuccess(result.value as PetRxPrescriptions)
            is Result.Failure -> trackerState = PrescriptionState.PrescriptionError(result.throwable)
        }
        return trackerState
    }
}
