package app.pet4

import app.pet2.PetRxPrescriptions

sealed class PrescriptionState {
    /** The states under the names the new-prescription list reads them by: Empty starts a fetch. */
    typealias InProgress = Empty
    typealias Success = PrescriptionSuccess
    typealias Failure = PrescriptionError
    object Empty : PrescriptionState()
    /**
     * toString prints "Success(...)" instead of the default class-name prefix.
     */
    data class PrescriptionSuccess(val petRxPrescriptions: PetRxPrescriptions) : PrescriptionState() {
        override fun toString(): String = "Success(petRxPrescriptions=$petRxPrescriptions)"

        val prescriptions get() = petRxPrescriptions
    }
    /**
     * toString prints "Error(...)", the same prefix PetState.PetError uses.
     */
    data class PrescriptionError(val throwable: Throwable) : PrescriptionState() {
        override fun toString(): String = "Error(throwable=$throwable)"
    }
}
