package app.pet2

/**
 * Active and expired prescriptions are kept in separate lists.
 */
data class PetRxPrescriptions(val activePrescriptions: List<PetRxSummary>, val expiredPrescriptions: List<PetRxSummary>) {
    val active get() = activePrescriptions
    val expired get() = expiredPrescriptions
}
