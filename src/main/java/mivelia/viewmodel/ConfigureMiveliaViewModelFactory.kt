/*
 * Each invocation builds a new ConfigureMiveliaViewModel that shares the same OrderFacade.
 */
package mivelia.viewmodel

import app.order.sync.OrderFacade

class ConfigureMiveliaViewModelFactory(private val orderManager: OrderFacade) : () -> ConfigureMiveliaViewModel {

	override fun invoke(): ConfigureMiveliaViewModel {
		return ConfigureMiveliaViewModel(orderManager)
	}
}
