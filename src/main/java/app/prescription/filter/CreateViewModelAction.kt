/*
 * Builds a new PrescriptionOrderStore on each call. It copies the expanded flag (as
 * filterEnabled), the filter variants and the prescription type from the params, and passes the
 * order and product collaborators through unchanged.
 */
package app.prescription.filter

import app.order.sync.OrderFacade
import app.product2.ProductInteractor

class CreateViewModelAction(
    private val state: SearchVariantsParams,
    private val repository: OrderFacade,
    private val tracker: ProductInteractor
): () -> PrescriptionOrderStore {
    override fun invoke(): PrescriptionOrderStore {
        return PrescriptionOrderStore(
            filterEnabled = state.expanded,
            orderManager = repository,
            productManager = tracker,
            filterVariants = state.filterVariants,
            prescriptionType = state.prescriptionType
        )
    }
}
