/*
 * Combines an event with the current CreateEditClientState into a UserCreateAction and never reads
 * the event itself. The shipping fields plus the formatted account phone number form the
 * AddressDetails, and first name, last name and email are passed alongside it.
 */
package app.client.profile

import action.UserCreateAction
import app.user.AddressDetails
import app.util.PhoneNumbers
import io.reactivex.rxjava3.functions.BiFunction
import hi.b_2

object ProfileSaveMapper : BiFunction<Any, Any, UserCreateAction> {
    override fun apply(event: Any, state: Any): UserCreateAction {
        val userState = state as CreateEditClientState

        // The arguments are positional, so their order must match the AddressDetails constructor.
        val form = AddressDetails(
            userState.clientId,
            userState.shippingFirstName,
            userState.shippingLastName,
            userState.shippingCompany,
            userState.shippingStreetAddress,
            userState.shippingApt,
            userState.shippingCity,
            userState.shippingZipCode,
            userState.shippingState,
            PhoneNumbers.format(userState.phoneNumber)
        )

        return UserCreateAction(form, userState.firstName, userState.lastName, userState.email)
    }
}
