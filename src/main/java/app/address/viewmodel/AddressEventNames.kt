package app.address.viewmodel

import app.state.UserEvent
import app.user.AddressDetails
import app.user.UserDetails

/* The loaded client under the names the addresses screen's reducer reads it by. */

val UserEvent.FetchUserSuccess.userDetails: UserDetails get() = user

val UserEvent.UpdateUserAddressSuccess.userDetails: UserDetails get() = user

/** The client's default shipping address. */
val UserDetails.address: AddressDetails? get() = defaultShipmentAddress
