/*
 * Pairs a prescription id with the vet id to assign to it.
 */
package app.order.action

data class UpdatePrescriptionVet(
    val rxId: String,
    val vetId: String,
)
