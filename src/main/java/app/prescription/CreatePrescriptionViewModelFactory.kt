/*
 * Each call builds a new PrescriptionState, so nothing is cached between calls.
 */
package app.prescription

import app.order.sync.OrderFacade
import app.pet2.PetInteractor
import app.product2.ProductInteractor

/**
 * Supplies a new [PrescriptionState] built from the given repositories.
 */
class CreatePrescriptionViewModelFactory(
        val orderRepository: OrderFacade,
        val productRepository: ProductInteractor,
        val prescriptionRepository: PetInteractor)
    : () -> PrescriptionState {

    /**
     * The arguments go in constructor order, with the PetInteractor held as prescriptionRepository
     * passed third.
     */
    override fun invoke(): PrescriptionState {
        return PrescriptionState(orderRepository, productRepository, prescriptionRepository)
    }
}
