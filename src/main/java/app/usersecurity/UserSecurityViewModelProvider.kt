/*
 * Each invoke builds a new UserSecurityViewModel from params.enabled and the shared userManager.
 */
package app.usersecurity

import account.AccountRepository

class UserSecurityViewModelProvider(
    private val params: SecurityInitParams,
    private val userManager: AccountRepository
) : () -> UserSecurityViewModel {
    override fun invoke(): UserSecurityViewModel {
        return UserSecurityViewModel(params.enabled, userManager)
    }
}
