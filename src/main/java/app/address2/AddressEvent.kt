/*
 * Lists the edits a user can make to the address form, each carrying one new field value, plus
 * EmptyEvent, which carries no value.
 */
package app.address2

import presenter.UiEvent

sealed class AddressEvent : UiEvent {
    data class FirstNameChangedEvent(val firstName: String) : AddressEvent()

    data class LastNameChangedEvent(val lastName: String) : AddressEvent()

    data class PhoneNumberChangedEvent(val phoneNumber: String) : AddressEvent()

    data class CompanyChangedEvent(val company: String) : AddressEvent()

    data class ShippingStreetChangedEvent(val streetAddress1: String) : AddressEvent()

    data class ShippingAptChangedEvent(val streetAddress2: String) : AddressEvent()

    data class CityChangedEvent(val city: String) : AddressEvent()

    data class StateChangedEvent(val state: String) : AddressEvent()

    data class ZipCodeChangedEvent(val zipCode: String) : AddressEvent()

    /**
     * AddressFormReducer leaves the state unchanged for this event; the effect path instead builds
     * a CreateAddressAction from the current state when it arrives.
     */
    object EmptyEvent : AddressEvent()
}
