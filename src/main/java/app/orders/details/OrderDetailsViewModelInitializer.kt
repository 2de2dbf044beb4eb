/*
 * Factory invoked with no arguments that creates an order details view model, using the mapper's
 * query as the order id and passing in the same order facade on every call.
 */
package app.orders.details

import app.draftorder.approval.DraftOrderQueryMapper
import app.order.sync.OrderFacade

class OrderDetailsViewModelInitializer(orderDetailsRepository: DraftOrderQueryMapper, orderManager: OrderFacade) :
    () -> OrderDetailsViewModel {

    val repository: DraftOrderQueryMapper = orderDetailsRepository
    val orderManager: OrderFacade = orderManager

    override fun invoke(): OrderDetailsViewModel {
        return OrderDetailsViewModel(repository.query, orderManager)
    }
}
