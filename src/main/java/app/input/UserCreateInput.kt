package app.input

import app.adapter.GraphqlInput
import app.adapter.OptionalInput

/**
 * Every field defaults to undefined, so UserCreateInput() with no arguments leaves everything
 * unset; unlike AddressInput, no field has a defined default.
 */
data class UserCreateInput(
    val defaultBillingAddress: OptionalInput<AddressInput> = OptionalInput(null, false),
    val defaultShippingAddress: OptionalInput<AddressInput> = OptionalInput(null, false),
    val firstName: OptionalInput<String> = OptionalInput(null, false),
    val lastName: OptionalInput<String> = OptionalInput(null, false),
    val email: OptionalInput<String> = OptionalInput(null, false),
    val isActive: OptionalInput<Boolean> = OptionalInput(null, false),
    val note: OptionalInput<String> = OptionalInput(null, false),
    val pimId: OptionalInput<String> = OptionalInput(null, false),
    val sendPasswordEmail: OptionalInput<Boolean> = OptionalInput(null, false)
    ) : GraphqlInput
