/*
 * Holds the fields for creating an address as Apollo Input wrappers, so each can be left absent or
 * set, plus a plain userId that is always present. marshaller() hands the object to
 * AddressCreateInputMarshaller, which writes only the defined fields. equals, hashCode and
 * toString are written by hand and cover every property, including setAsDefaultShipping.
 */
package app.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import ei.*

class AddressCreateInput(
  val firstName: Input<String>,
  val lastName: Input<String>,
  val companyName: Input<String>,
  val streetAddress1: Input<String>,
  val streetAddress2: Input<String>,
  val city: Input<String>,
  val cityArea: Input<String>,
  val postalCode: Input<String>,
  val country: Input<String>,
  val countryArea: Input<String>,
  val phone: Input<String>,
  val pimId: Input<String>,
  val retailerId: Input<String>,
  val userId: String
) : InputType {
  // Creates a new marshaller on each call, and that marshaller reads this object's properties when
  // marshal runs.
  override fun marshaller(): InputFieldMarshaller = AddressCreateInputMarshaller(this)

  // Always starts out absent; it is not taken from the caller.
  val setAsDefaultShipping: Input<Boolean> = Input.absent()

  override fun toString(): String =
    "AddressCreateInput(firstName=$firstName, lastName=$lastName, companyName=$companyName, streetAddress1=$streetAddress1, streetAddress2=$streetAddress2, city=$city, cityArea=$cityArea, postalCode=$postalCode, country=$country, countryArea=$countryArea, phone=$phone, pimId=$pimId, retailerId=$retailerId, userId=$userId, setAsDefaultShipping=$setAsDefaultShipping)"

  // Two inputs are equal when every wrapper and userId compare equal; the reference check
  // short-circuits the identical case.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    return other is AddressCreateInput &&
      this.firstName == other.firstName &&
      this.lastName == other.lastName &&
      this.companyName == other.companyName &&
      this.streetAddress1 == other.streetAddress1 &&
      this.streetAddress2 == other.streetAddress2 &&
      this.city == other.city &&
      this.cityArea == other.cityArea &&
      this.postalCode == other.postalCode &&
      this.country == other.country &&
      this.countryArea == other.countryArea &&
      this.phone == other.phone &&
      this.pimId == other.pimId &&
      this.retailerId == other.retailerId &&
      this.userId == other.userId &&
      this.setAsDefaultShipping == other.setAsDefaultShipping
  }

  // Folds each property's hash as result = 31 * result + h in declaration order, so with only two
  // hashes 2 and 5 the result would be 31 * 2 + 5 = 67; keep the set and order of fields in step
  // with equals.
  override fun hashCode(): Int {
    var result = firstName.hashCode()
    result = 31 * result + lastName.hashCode()
    result = 31 * result + companyName.hashCode()
    result = 31 * result + streetAddress1.hashCode()
    result = 31 * result + streetAddress2.hashCode()
    result = 31 * result + city.hashCode()
    result = 31 * result + cityArea.hashCode()
    result = 31 * result + postalCode.hashCode()
    result = 31 * result + country.hashCode()
    result = 31 * result + countryArea.hashCode()
    result = 31 * result + phone.hashCode()
    result = 31 * result + pimId.hashCode()
    result = 31 * result + retailerId.hashCode()
    result = 31 * result + userId.hashCode()
    result = 31 * result + setAsDefaultShipping.hashCode()
    return result
  }
}
