package app.account2

import account.AccountRepository
import app.practice.PracticeUseCase
import app.preferences.PreferenceSettings
import auth4.SessionManager
import ei.*

/**
 * Arity-0 factory: each invoke() call builds a new AccountViewModel from the same four dependencies.
 */
internal class AccountViewModelProvider(
    private val sessionManager: SessionManager,
    private val preferencesManager: PreferenceSettings,
    private val practiceManager: PracticeUseCase,
    private val userManager: AccountRepository)

    : () -> AccountViewModel {

    override fun invoke(): AccountViewModel =
        AccountViewModel(sessionManager, preferencesManager, practiceManager, userManager)
}
