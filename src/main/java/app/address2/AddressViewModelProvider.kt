/*
 * Builds a new AddressFormViewModel on each invoke, reading userId from the holder at that time.
 */
package app.address2

import address.flow.AddressStore

class AddressViewModelProvider(
    private val userId: UserIdHolder,
    private val addressManager: AddressStore
) : () -> AddressFormViewModel {

    override fun invoke() = AddressFormViewModel(userId.userId, addressManager)
}
