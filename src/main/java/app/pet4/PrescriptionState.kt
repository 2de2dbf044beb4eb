package app.pet4

import app.pet2.PetRxPrescriptions

sealed class PrescriptionState {
    object Empty : PrescriptionState()
    /**
     * toString prints "Success(...)" instead of the default class-name prefix.
     */
    data class PrescriptionSuccess(val petRxPrescriptions: PetRxPrescriptions) : PrescriptionState() {
        override fun toString(): String = "Success(petRxPrescriptions=$petRxPrescriptions)"
    }
    /**
     * toString prints "Error(...)", the same prefix PetState.PetError uses.
     */
    data class PrescriptionError(val throwable: Throwable) : PrescriptionState() {
        override fun toString(): String = "Error(throwable=$throwable)"
    }
}
