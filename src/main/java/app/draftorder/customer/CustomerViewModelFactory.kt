/*
 * Creates a new SelectPetViewModel on every call, from source's client e-mail and id, plus the
 * store, order facade and tracker.
 */
package app.draftorder.customer

import account.AccountRepository
import app.email.ClientInfo
import app.order.sync.OrderFacade
import app.practice.PracticeUseCase

class CustomerViewModelFactory(val source: ClientInfo, val store: AccountRepository, val orderManager: OrderFacade, val tracker: PracticeUseCase) : () -> Any {
    override fun invoke(): Any {
        return SelectPetViewModel(source.clientEmail, source.clientId, store, orderManager, tracker)
    }
}
