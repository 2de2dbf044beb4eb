package app.input

import app.adapter.GraphqlInput
import app.adapter.OptionalInput
import app.marshaller.InputMarshaller
import app.marshaller.MarshallerWriter

/**
 * Every field except country defaults to undefined, so AddressInput() with no arguments carries
 * only country.
 */
data class AddressInput(
    val firstName: OptionalInput<String> = OptionalInput(null, false),
    val lastName: OptionalInput<String> = OptionalInput(null, false),
    val companyName: OptionalInput<String> = OptionalInput(null, false),
    val streetAddress1: OptionalInput<String> = OptionalInput(null, false),
    val streetAddress2: OptionalInput<String> = OptionalInput(null, false),
    val city: OptionalInput<String> = OptionalInput(null, false),
    val cityArea: OptionalInput<String> = OptionalInput(null, false),
    val postalCode: OptionalInput<String> = OptionalInput(null, false),
    val country: OptionalInput<String> = OptionalInput("US", true),
    val countryArea: OptionalInput<String> = OptionalInput(null, false),
    val phone: OptionalInput<String> = OptionalInput(null, false),
    val pimId: OptionalInput<String> = OptionalInput(null, false),
    val chewyId: OptionalInput<String> = OptionalInput(null, false)

): GraphqlInput {

    // Writes only the fields that were explicitly set.
    fun marshaller(): InputMarshaller = object : InputMarshaller {
        // An undefined field is absent from the request rather than sent as null, while a field
        // set as OptionalInput(null, true) still reaches the writer with its null value.
        override fun marshal(writer: MarshallerWriter) {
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
            // an undefined OptionalInput for it.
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
