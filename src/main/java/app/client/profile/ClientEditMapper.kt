/*
 * Builds a UserUpdateAction from a save event and the current client form state, shaped as an
 * RxJava BiFunction. The event argument is never read; every value comes from the view model, and
 * empty form fields are replaced by the client's stored details.
 */
package app.client.profile

import action.UserUpdateAction
import io.reactivex.rxjava3.functions.BiFunction
import app.user.AddressDetails

object ClientEditMapper : BiFunction<ClientProfileEvent.SaveEvent, CreateEditClientFragmentViewModel, UserUpdateAction> {

    override fun apply(event: ClientProfileEvent.SaveEvent, vm: CreateEditClientFragmentViewModel): UserUpdateAction {
        // When no client details are loaded, returns an action with an empty id and every other
        // field null.
        val clientDetails = vm.userDetails?: return UserUpdateAction("", null, null, null, null, null)

        // Empty form fields fall back to the client's stored values
        val address = AddressDetails(
                vm.id,
                vm.shippingFirstName.ifEmpty { clientDetails.defaultShipmentAddress?.firstName },
                vm.shippingLastName.ifEmpty { clientDetails.defaultShipmentAddress?.lastName },
                if (vm.shippingCompany.isNullOrEmpty()) clientDetails.defaultShipmentAddress?.companyName else vm.shippingCompany,
                vm.shippingStreetAddress.ifEmpty { clientDetails.defaultShipmentAddress?.streetAddress1 },
                if (vm.shippingApt.isNullOrEmpty()) clientDetails.defaultShipmentAddress?.streetAddress2 else vm.shippingApt,
                vm.shippingCity.ifEmpty { clientDetails.defaultShipmentAddress?.city },
                vm.shippingZipCode.ifEmpty { clientDetails.defaultShipmentAddress?.postalCode },
                vm.shippingState.ifEmpty { clientDetails.defaultShipmentAddress?.countryArea },
                vm.phoneNumber.ifEmpty { clientDetails.defaultShipmentAddress?.phone })

        // A null id becomes an empty string, and isActive is passed through unchanged, null
        // included.
        return UserUpdateAction(
                vm.id ?: "",
                address,
                vm.firstName.ifEmpty { clientDetails.firstName },
                vm.lastName.ifEmpty { clientDetails.lastName },
                vm.email.ifEmpty { clientDetails.email },
                vm.isActive)
    }
}
