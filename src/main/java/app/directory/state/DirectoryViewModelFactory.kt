/*
 * Creates a new DirectoryViewModel on each call, always wired to the same practice and account
 * sources.
 */
package app.directory.state

import account.AccountRepository
import app.practice.PracticeUseCase

class DirectoryViewModelFactory(
    private val practiceManager: PracticeUseCase,
    private val userManager: AccountRepository
) : () -> DirectoryViewModel {
    override fun invoke(): DirectoryViewModel {
        return DirectoryViewModel(practiceManager, userManager)
    }
}
