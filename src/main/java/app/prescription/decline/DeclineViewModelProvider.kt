/*
 * Builds a DeclineViewModel for repository.query; the !! throws a NullPointerException when query
 * is null.
 */
package app.prescription.decline

import app.client.ClientProfileRepository
import app.order.sync.OrderFacade

class DeclineViewModelProvider(val repository: ClientProfileRepository, val orderManager: OrderFacade) :
        () -> DeclineViewModel {
    override fun invoke(): DeclineViewModel = DeclineViewModel(repository.query!!, orderManager)
}
