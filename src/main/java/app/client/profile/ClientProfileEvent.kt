/*
 * Events a client profile form emits: one per editable field, each carrying that field's new
 * value, plus two actions that carry no data.
 */
package app.client.profile

import presenter.UiEvent

sealed class ClientProfileEvent : UiEvent {
    data class FirstNameChangedEvent(val firstName: String) : ClientProfileEvent()
    data class LastNameChangedEvent(val lastName: String) : ClientProfileEvent()
    data class EmailChangedEvent(val email: String) : ClientProfileEvent()
    data class PhoneChangedEvent(val phoneNumber: String) : ClientProfileEvent()
    /**
     * ReduceChange stores this flag without clearing any validation error, as it also does for the
     * shipping company.
     */
    data class IsActiveChangedEvent(val isActive: Boolean) : ClientProfileEvent()
    data class ShippingStreetChangedEvent(val shippingStreetAddress: String) : ClientProfileEvent()
    data class ShippingAptChangedEvent(val shippingApt: String) : ClientProfileEvent()
    data class ShippingCityChangedEvent(val shippingCity: String) : ClientProfileEvent()
    data class ShippingZipCodeChangedEvent(val shippingZipCode: String) : ClientProfileEvent()
    data class ShippingStateChangedEvent(val shippingState: String) : ClientProfileEvent()
    data class ShippingFirstNameChangedEvent(val shippingFirstName: String) : ClientProfileEvent()
    data class ShippingLastNameChangedEvent(val shippingLastName: String) : ClientProfileEvent()
    data class ShippingCompanyChangedEvent(val shippingCompany: String) : ClientProfileEvent()
    /**
     * Neither action carries data. SubmitEvent leads to an account fetch for an existing client,
     * and on SaveEvent ClientProfileModel reads the form from its current state.
     */
    object SubmitEvent : ClientProfileEvent()
    object SaveEvent : ClientProfileEvent()
}
