/*
 * Holds the fields of an address update as Apollo inputs and hands their serialization to
 * UserAddressInputMarshaller. Every field starts absent, so callers set only what changes, except
 * country, which defaults to a defined "US".
 */
package app.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import ei.*

data class AddressUpdateInput(
    val firstName: Input<String> = Input.absent(),
    val lastName: Input<String> = Input.absent(),
    val companyName: Input<String> = Input.absent(),
    val streetAddress1: Input<String> = Input.absent(),
    val streetAddress2: Input<String> = Input.absent(),
    val city: Input<String> = Input.absent(),
    val cityArea: Input<String> = Input.absent(),
    val postalCode: Input<String> = Input.absent(),
    val country: Input<String?> = Input.fromNullable("US"),
    val countryArea: Input<String?> = Input.absent(),
    val phone: Input<String?> = Input.absent(),
    val pimId: Input<String?> = Input.absent(),
    val chewyId: Input<String?> = Input.absent(),
    val setAsDefaultShipping: Input<Boolean?> = Input.absent(),
) : InputType {
  // A new marshaller is built on each call and reads this instance's field values.
  override fun marshaller(): InputFieldMarshaller = UserAddressInputMarshaller(this)
}
