/*
 * Factory that builds a new FindAccountViewModel from the launch arguments and repository on each
 * invoke call.
 */
package app.findaccount

import account.AccountRepository

class FindAccountStateProvider (
    private val args: FindAccountArgs,
    private val userManager: AccountRepository) :
    () -> FindAccountViewModel {
    override fun invoke() = FindAccountViewModel(
        userManager, args.findAccountType,
        args.clientId, args.email, args.fullName)
}
