/*
 * Serializes an AddressUpdateInput by writing each field only when its Input is defined, so fields
 * left absent never appear in the request. It checks the same thirteen string fields as
 * AddressInput's marshaller, in the same order, and then a boolean setAsDefaultShipping.
 */
package app.input

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class UserAddressInputMarshaller(val input: AddressUpdateInput): InputFieldMarshaller {
    /**
     * The order of these checks is the order in which keys reach the writer. A defined Input
     * holding null is still written, with a null value, which differs from leaving it absent.
     */
    override fun marshal(writer: InputFieldWriter) {
        if (input.firstName.defined) {
            writer.writeString("firstName", input.firstName.value)
        }

        if (input.lastName.defined) {
            writer.writeString("lastName", input.lastName.value)
        }

        if (input.companyName.defined) {
            writer.writeString("companyName", input.companyName.value)
        }

        if (input.streetAddress1.defined) {
            writer.writeString("streetAddress1", input.streetAddress1.value)
        }

        if (input.streetAddress2.defined) {
            writer.writeString("streetAddress2", input.streetAddress2.value)
        }

        if (input.city.defined) {
            writer.writeString("city", input.city.value)
        }

        if (input.cityArea.defined) {
            writer.writeString("cityArea", input.cityArea.value)
        }

        if (input.postalCode.defined) {
            writer.writeString("postalCode", input.postalCode.value)
        }

        if (input.country.defined) {
            writer.writeString("country", input.country.value)
        }

        if (input.countryArea.defined) {
            writer.writeString("countryArea", input.countryArea.value)
        }

        if (input.phone.defined) {
            writer.writeString("phone", input.phone.value)
        }

        if (input.pimId.defined) {
            writer.writeString("pimId", input.pimId.value)
        }

        if (input.chewyId.defined) {
            writer.writeString("chewyId", input.chewyId.value)
        }

        // This is the only field written with writeBoolean rather than writeString.
        if (input.setAsDefaultShipping.defined) {
            writer.writeBoolean("setAsDefaultShipping", input.setAsDefaultShipping.value)
        }
    }
}
