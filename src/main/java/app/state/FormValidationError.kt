/*
 * Lists per-field form validation failures as a sealed hierarchy, each subclass holding a message,
 * so a when over it is exhaustive only when it names every subclass.
 */
package app.state

sealed class FormValidationError {

    data class FirstNameError(val message: String) : FormValidationError()

    data class LastNameError(val message: String) : FormValidationError()

    data class EmailError(val message: String) : FormValidationError()

    data class PhoneError(val message: String) : FormValidationError()

    /**
     * Shipping variants are separate types, so ShippingFirstNameError never equals FirstNameError,
     * even with the same message.
     */
    data class ShippingFirstNameError(val message: String) : FormValidationError()

    data class ShippingLastNameError(val message: String) : FormValidationError()

    data class ShippingStreetAddressError(val message: String) : FormValidationError()

    data class ShippingStreetAddressTwoError(val message: String) : FormValidationError()

    data class ShippingCityError(val message: String) : FormValidationError()

    data class ShippingCountryAreaError(val message: String) : FormValidationError()

    data class ShippingPostalCodeError(val message: String) : FormValidationError()
}
