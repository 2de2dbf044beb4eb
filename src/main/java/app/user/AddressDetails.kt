/*
 * Holds an address whose fields are mostly nullable, with country defaulting to "US", and renders
 * it as a text label.
 */
package app.user

public data class AddressDetails(
  public val id: String?,
  public val firstName: String?,
  public val lastName: String?,
  public val companyName: String?,
  public val streetAddress1: String?,
  public val streetAddress2: String?,
  public val city: String?,
  public val cityArea: String? = null,
  public val postalCode: String?,
  public val country: String? = "US",
  public val countryArea: String?,
  public val phone: String?,
) {
  // Multi-line mailing label; the second street line is skipped when blank.
  public fun formatAddress(): String = with(StringBuilder(firstName!!)) {
    // The builder starts from firstName, so a null firstName throws before anything is appended.
    append(" ")
    append(lastName.orEmpty())
    append("\n")
    append(streetAddress1.orEmpty())
    append("\n")
    if (!streetAddress2.isNullOrEmpty()) {
      append(streetAddress2)
      append("\n")
    }
    // City, area and postal code share the last line, e.g. Town, ST 12345; cityArea and country
    // are not printed.
    append(city.orEmpty())
    append(", ")
    append(countryArea.orEmpty())
    append(" ")
    append(postalCode.orEmpty())
  }.toString()
}
