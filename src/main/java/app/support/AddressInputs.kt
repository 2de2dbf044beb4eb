package app.support

import app.address3.AddressData
import app.input.AddressInput
import com.apollographql.apollo.api.Input

/**
 * Each address field is sent as an optional input, so a null field is left out of the request.
 * pimId and chewyId are not part of AddressData and stay absent.
 */
fun AddressData.toAddressInput(): AddressInput = AddressInput(
    firstName = Input.optional(firstName),
    lastName = Input.optional(lastName),
    companyName = Input.optional(companyName),
    streetAddress1 = Input.optional(streetAddress1),
    streetAddress2 = Input.optional(streetAddress2),
    city = Input.optional(city),
    cityArea = Input.optional(cityArea),
    postalCode = Input.optional(postalCode),
    country = Input.optional(country),
    countryArea = Input.optional(countryArea),
    phone = Input.optional(phone),
)
