/*
 * Immutable form state: progress and outcome flags, field-level validation errors, one general
 * error message, and the address fields, which default to empty strings or null.
 */
package app.address2

import app.address.AddressValidationError

data class CreateAddressFragmentViewModel(
    val inProgress: Boolean = false,
    val createAddressSuccessful: Boolean = false,
    val addressErrors: List<AddressValidationError>? = null,
    val error: String? = null,
    val firstName: String = "",
    val lastName: String = "",
    val phoneNumber: String = "",
    val company: String? = null,
    val streetAddress1: String = "",
    val streetAddress2: String? = null,
    val city: String = "",
    val state : String = "",
    val zipCode: String = ""
)
