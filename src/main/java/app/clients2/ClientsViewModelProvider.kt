/*
 * Builds a ClientsViewModel from the injected managers and passes the FocusState's hasFocus, which
 * is isRxCreate, as fetchClients.
 */
package app.clients2

import account.AccountRepository
import app.order.sync.OrderFacade
import app.practice.PracticeUseCase

internal class ClientsViewModelProvider(
	val args: FocusState,
	val userManager: AccountRepository,
	val orderManager: OrderFacade,
	val practiceManager: PracticeUseCase
) : () -> Any {
	override fun invoke(): Any {
		return ClientsViewModel(userManager, orderManager, practiceManager, args.hasFocus)
	}
}
