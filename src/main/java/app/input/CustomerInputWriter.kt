/*
 * Serializes a CustomerInput into a GraphQL input object, writing each field only when its Input
 * is defined, so absent fields never reach the request. The two address fields are written as
 * nested objects through their own marshallers.
 */
package app.input

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * Writes the defined fields of a [CustomerInput]
 */
class CustomerInputWriter(
  val `input`: CustomerInput
) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    // A defined address whose value is null hands writeObject a null marshaller instead of
    // skipping the field.
    if (input.defaultBillingAddress.defined) {
      writer.writeObject("defaultBillingAddress", input.defaultBillingAddress.value?.marshaller())
    }
    if (input.defaultShippingAddress.defined) {
      writer.writeObject("defaultShippingAddress", input.defaultShippingAddress.value?.marshaller())
    }
    if (input.firstName.defined) {
      writer.writeString("firstName", input.firstName.value)
    }
    if (input.lastName.defined) {
      writer.writeString("lastName", input.lastName.value)
    }
    if (input.email.defined) {
      writer.writeString("email", input.email.value)
    }
    if (input.isActive.defined) {
      writer.writeBoolean("isActive", input.isActive.value)
    }
    if (input.note.defined) {
      writer.writeString("note", input.note.value)
    }
    if (input.pimId.defined) {
      writer.writeString("pimId", input.pimId.value)
    }
  }
}
