/*
 * Writes a UserCreateInput as GraphQL input fields and skips any Input property that is not
 * defined. The two address fields are nested objects, and each is written through the address
 * value's own marshaller, so it expands into its own set of fields.
 */
package app.input

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import e1.f_2
import e1.g_2
import ei.*

class CustomerInputMarshaller(private val `input`: UserCreateInput) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    if (`input`.defaultBillingAddress.defined) {
      // A defined address whose value is null reaches writeObject with a null marshaller instead
      // of being skipped.
      writer.writeObject("defaultBillingAddress", `input`.defaultBillingAddress.value?.marshaller())
    }
    if (`input`.defaultShippingAddress.defined) {
      writer.writeObject("defaultShippingAddress", `input`.defaultShippingAddress.value?.marshaller())
    }
    if (`input`.firstName.defined) {
      writer.writeString("firstName", `input`.firstName.value)
    }
    if (`input`.lastName.defined) {
      writer.writeString("lastName", `input`.lastName.value)
    }
    if (`input`.email.defined) {
      writer.writeString("email", `input`.email.value)
    }
    if (`input`.isActive.defined) {
      writer.writeBoolean("isActive", `input`.isActive.value)
    }
    if (`input`.note.defined) {
      writer.writeString("note", `input`.note.value)
    }
    if (`input`.pimId.defined) {
      writer.writeString("pimId", `input`.pimId.value)
    }
    if (`input`.sendPasswordEmail.defined) {
      writer.writeBoolean("sendPasswordEmail", `input`.sendPasswordEmail.value)
    }
  }
}
