package app.input

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * Every field except country defaults to undefined, so AddressInput() with no arguments carries
 * only country.
 */
data class AddressInput(
    val firstName: Input<String> = Input.absent(),
    val lastName: Input<String> = Input.absent(),
    val companyName: Input<String> = Input.absent(),
    val streetAddress1: Input<String> = Input.absent(),
    val streetAddress2: Input<String> = Input.absent(),
    val city: Input<String> = Input.absent(),
    val cityArea: Input<String> = Input.absent(),
    val postalCode: Input<String> = Input.absent(),
    val country: Input<String> = Input.fromNullable("US"),
    val countryArea: Input<String> = Input.absent(),
    val phone: Input<String> = Input.absent(),
    val pimId: Input<String> = Input.absent(),
    val chewyId: Input<String> = Input.absent()

): InputType {

    // Writes only the fields that were explicitly set.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
        // An undefined field is absent from the request rather than sent as null, while a field
        // set as Input.fromNullable(null) still reaches the writer with its null value.
        override fun marshal(writer: InputFieldWriter) {
            if (firstName.defined) {
                writer.writeString("firstName", firstName.value)
            }

            if (lastName.defined) {
                writer.writeString("lastName", lastName.value)
            }

            if (companyName.defined) {
                writer.writeString("companyName", companyName.value)
            }

            if (streetAddress1.defined) {
                writer.writeString("streetAddress1", streetAddress1.value)
            }

            if (streetAddress2.defined) {
                writer.writeString("streetAddress2", streetAddress2.value)
            }

            if (city.defined) {
                writer.writeString("city", city.value)
            }

            if (cityArea.defined) {
                writer.writeString("cityArea", cityArea.value)
            }

            if (postalCode.defined) {
                writer.writeString("postalCode", postalCode.value)
            }

            // Country is defined by default with "US", so it is written unless the caller passes
            // an undefined Input for it.
            if (country.defined) {
                writer.writeString("country", country.value)
            }

            if (countryArea.defined) {
                writer.writeString("countryArea", countryArea.value)
            }

            if (phone.defined) {
                writer.writeString("phone", phone.value)
            }

            if (pimId.defined) {
                writer.writeString("pimId", pimId.value)
            }

            if (chewyId.defined) {
                writer.writeString("chewyId", chewyId.value)
            }
        }
    }
}
