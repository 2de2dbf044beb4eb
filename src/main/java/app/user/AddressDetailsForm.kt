package app.user

/**
 * An address as the client forms fill it, in their order: zip before state and the phone last;
 * cityArea stays empty and the country is the default (US).
 */
fun AddressDetails(
    id: String?,
    firstName: String?,
    lastName: String?,
    companyName: String?,
    streetAddress1: String?,
    streetAddress2: String?,
    city: String?,
    postalCode: String?,
    countryArea: String?,
    phone: String?
): AddressDetails = AddressDetails(
    id = id,
    firstName = firstName,
    lastName = lastName,
    companyName = companyName,
    streetAddress1 = streetAddress1,
    streetAddress2 = streetAddress2,
    city = city,
    cityArea = null,
    postalCode = postalCode,
    countryArea = countryArea,
    phone = phone
)
