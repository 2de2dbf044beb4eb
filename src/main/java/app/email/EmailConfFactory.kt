/*
 * A function object that builds a fresh EmailConfViewModel from a ClientInfo and the account
 * repository each time it is invoked.
 */
package app.email

import account.AccountRepository

class EmailConfFactory(
  private val info: ClientInfo,
  private val userManager: AccountRepository
) : () -> EmailConfViewModel {
  override fun invoke(): EmailConfViewModel {
    return EmailConfViewModel(info.clientId, info.clientEmail, userManager)
  }
}
