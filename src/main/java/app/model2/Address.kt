/*
 * Holds one postal address with contact name, company and an optional phone number, all read-only.
 */
package app.model2

class Address(
    val id: String,
    val firstName: String,
    val lastName: String,
    val companyName: String,
    val streetAddress1: String,
    val streetAddress2: String,
    val city: String,
    val countryArea: String,
    val postalCode: String,
    val phoneNumber: String?
)
