/*
 * Supplies EmailConfirmationViewModel instances as a no-argument function, taking the client id
 * and e-mail from ClientInfo.
 */
package emailconfirmation

import account.AccountRepository
import app.practice.PracticeUseCase

class EmailConfirmationViewModelProvider(private val clientInfo: ClientInfo,
                                         private val userManager: AccountRepository,
                                         private val practiceManager: PracticeUseCase) : () -> EmailConfirmationViewModel {

    /**
     * Each call builds a new view model and reads ClientInfo at that moment.
     */
    override fun invoke() =
            EmailConfirmationViewModel(clientInfo.clientId, clientInfo.clientEmail, userManager, practiceManager)
}
