/*
 * Function-typed factory. Each invoke builds a new ClientAddressViewModel, passing params.address
 * as the initial address and creatingOrder through unchanged.
 */
package app.address.viewmodel

import account.AccountRepository
import app.practice.PracticeUseCase

class ClientAddressViewModelFactory(
  private val params: ClientAddressParams,
  private val userManager: AccountRepository,
  private val practiceManager: PracticeUseCase
) : () -> ClientAddressViewModel {

  override fun invoke(): ClientAddressViewModel {
    return ClientAddressViewModel(
        params.id,
        params.address,
        params.creatingOrder,
        userManager,
        practiceManager
      )
  }
}
