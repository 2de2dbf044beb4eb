/*
 * Carries the fields for a new address. Every text field may be null while userId is required, and
 * as a data class two actions with equal fields compare equal.
 */
package address

data class CreateAddressAction(
    val firstName: String?,
    val lastName: String?,
    val companyName: String?,
    val streetAddress1: String?,
    val streetAddress2: String?,
    val city: String?,
    val postalCode: String?,
    val countryArea: String?,
    val phone: String?,
    val userId: String
)
