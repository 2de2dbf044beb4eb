package app.pet2

/**
 * Active and expired prescriptions are kept in separate lists.
 */
data class PetRxPrescriptions(val activePrescriptions: List<PetRxSummary>, val expiredPrescriptions: List<PetRxSummary>) {
    val active get() = activePrescriptions
    val expired get() = expiredPrescriptions
    /** The active prescriptions, as the order's prescriptions step lists them. */
    val prescriptions get() = activePrescriptions
}
