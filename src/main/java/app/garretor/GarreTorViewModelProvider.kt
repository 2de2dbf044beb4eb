package app.garretor

import app.order.sync.OrderFacade

/**
 * Every invoke builds a separate GarreTorViewModel that shares the same orderManager.
 */
class GarreTorViewModelProvider(private val orderManager: OrderFacade) : () -> GarreTorViewModel {
    override fun invoke(): GarreTorViewModel {
        return GarreTorViewModel(orderManager)
    }
}
