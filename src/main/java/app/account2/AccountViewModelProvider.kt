package app.account2

import account.AccountRepository
import app.quadetec.LambdaBase
import app.practice.PracticeUseCase
import app.preferences.PreferenceSettings
import auth4.SessionManager

/**
 * Arity-0 factory: each b() call builds a new AccountViewModel from the same four dependencies.
 */
internal class AccountViewModelProvider(
    private val sessionManager: SessionManager,
    private val preferencesManager: PreferenceSettings,
    private val practiceManager: PracticeUseCase,
    private val userManager: AccountRepository)

    : LambdaBase<AccountViewModel>(0), ij.a_2<AccountViewModel> {

    override fun b(): AccountViewModel =
        AccountViewModel(sessionManager, preferencesManager, practiceManager, userManager)
}
