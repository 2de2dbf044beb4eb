/*
 * Serializes an AddressCreateInput into GraphQL input fields. Each Input-wrapped property is
 * written only when defined, so an absent value is left out of the request rather than sent as
 * null, while userId is written every time as a custom ID scalar.
 */
package app.input

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import e1.f_2
import e1.g_2
import ei.*

class AddressCreateInputMarshaller(private val `input`: AddressCreateInput) : InputFieldMarshaller {
  // Fields are written in the input's declaration order. retailerId goes out under a key that
  // differs from its property name, and it is that key the server receives.
  override fun marshal(writer: InputFieldWriter) {
    if (`input`.firstName.defined) {
      writer.writeString("firstName", `input`.firstName.value)
    }
    if (`input`.lastName.defined) {
      writer.writeString("lastName", `input`.lastName.value)
    }
    if (`input`.companyName.defined) {
      writer.writeString("companyName", `input`.companyName.value)
    }
    if (`input`.streetAddress1.defined) {
      writer.writeString("streetAddress1", `input`.streetAddress1.value)
    }
    if (`input`.streetAddress2.defined) {
      writer.writeString("streetAddress2", `input`.streetAddress2.value)
    }
    if (`input`.city.defined) {
      writer.writeString("city", `input`.city.value)
    }
    if (`input`.cityArea.defined) {
      writer.writeString("cityArea", `input`.cityArea.value)
    }
    if (`input`.postalCode.defined) {
      writer.writeString("postalCode", `input`.postalCode.value)
    }
    if (`input`.country.defined) {
      writer.writeString("country", `input`.country.value)
    }
    if (`input`.countryArea.defined) {
      writer.writeString("countryArea", `input`.countryArea.value)
    }
    if (`input`.phone.defined) {
      writer.writeString("phone", `input`.phone.value)
    }
    if (`input`.pimId.defined) {
      writer.writeString("pimId", `input`.pimId.value)
    }
    if (`input`.retailerId.defined) {
      writer.writeString("chewyId", `input`.retailerId.value)
    }
    // userId is a plain String, so it has no defined check and is always written as
    // GraphQlTypes.ID.
    writer.writeCustom("userId", GraphQlTypes.ID, `input`.userId)
    if (`input`.setAsDefaultShipping.defined) {
      writer.writeBoolean("setAsDefaultShipping", `input`.setAsDefaultShipping.value)
    }
  }
}
