/*
 * Holds one postal address whose fields are all nullable; only country has a default, "US", when
 * omitted.
 */
package app.address3

data class AddressData(
    val id: String?,
    val firstName: String?,
    val lastName: String?,
    val companyName: String?,
    val streetAddress1: String?,
    val streetAddress2: String?,
    val city: String?,
    val cityArea: String?,
    val postalCode: String?,
    val country: String? = "US",
    val countryArea: String?,
    val phone:String?,
)
