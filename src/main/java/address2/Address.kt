/*
 * Immutable postal address; the public constructor fixes the country, and format renders the
 * address as multi-line text.
 */
package address2

data class Address private constructor(
    val firstName: String?,
    val lastName: String?,
    val companyName: String?,
    val streetAddress1: String?,
    val streetAddress2: String?,
    val city: String?,
    val cityArea: String?,
    val postalCode: String?,
    val country: String?,
    val countryArea: String?,
    val phone: String?
) {
    // The country is always "US".
    constructor(
        firstName: String?,
        lastName: String?,
        companyName: String?,
        streetAddress1: String?,
        streetAddress2: String?,
        city: String?,
        cityArea: String?,
        postalCode: String?,
        countryArea: String?,
        phone: String?
    ) : this(
        firstName, lastName, companyName, streetAddress1, streetAddress2, city, cityArea, postalCode, "US",
        countryArea, phone
    )

    fun format() : String {
        val sb = StringBuilder(firstName ?: "")
        // A space is added only when both names are non-blank, so Ann with a null last name yields
        // Ann.
        sb.append(if (firstName.isNullOrBlank() || lastName.isNullOrBlank()) "" else " ")
        sb.append(lastName ?: "")
        sb.append("\n")
        sb.append(streetAddress1 ?: "")
        sb.append("\n")
        // Skipped when null or empty, so no blank line appears between the street and the city.
        if (!streetAddress2.isNullOrEmpty()) {
            sb.append(streetAddress2)
            sb.append("\n")
        }
        // No trailing newline, e.g. Austin, TX 78701; the separators remain even when these parts
        // are null.
        sb.append(city ?: "").append(", ").append(countryArea ?: "").append(" ").append(postalCode ?: "")
        return sb.toString()
    }
}
