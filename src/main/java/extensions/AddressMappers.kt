package extensions

import app.address3.AddressData
import app.user.AddressDetails

/**
 * The address as the server's address input takes it, field for field.
 */
fun AddressDetails.toAddressData(): AddressData = AddressData(
    id = id,
    firstName = firstName,
    lastName = lastName,
    companyName = companyName,
    streetAddress1 = streetAddress1,
    streetAddress2 = streetAddress2,
    city = city,
    cityArea = cityArea,
    postalCode = postalCode,
    country = country,
    countryArea = countryArea,
    phone = phone
)

/** The address as a card's billing address (the country is "US"). */
fun AddressDetails.toAddress(): address2.Address =
    address2.Address(firstName, lastName, companyName, streetAddress1, streetAddress2, city, cityArea, postalCode, countryArea, phone)
