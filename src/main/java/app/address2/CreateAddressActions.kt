package app.address2

import address.CreateAddressAction

/**
 * CreateAddressAction with the form's field names, as the address form's mapper passes them:
 * company is the company name, streetAddress and aptNumber the two street lines, zipCode the
 * postal code, state the country area and phoneNumber the phone.
 */
fun CreateAddressAction(
    firstName: String?,
    lastName: String?,
    company: String?,
    aptNumber: String?,
    streetAddress: String?,
    city: String?,
    zipCode: String?,
    state: String?,
    phoneNumber: String?,
    userId: String
) = CreateAddressAction(
    firstName = firstName,
    lastName = lastName,
    companyName = company,
    streetAddress1 = streetAddress,
    streetAddress2 = aptNumber,
    city = city,
    postalCode = zipCode,
    countryArea = state,
    phone = phoneNumber,
    userId = userId
)
