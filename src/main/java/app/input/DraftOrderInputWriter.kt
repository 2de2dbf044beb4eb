/*
 * Writes a DraftOrderInput by checking each Input's defined flag and emitting only those fields,
 * in declaration order; addresses and mivelia use nested marshallers, IDs use the ID custom type
 * and discount uses DECIMAL.
 */
package app.input

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class DraftOrderInputWriter(
  val input: DraftOrderInput
) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    val responseWriter = writer

    val leadingType = GraphQlTypes.ID
    if (input.billingAddress.defined) {
      // When the Input is defined with a null value, a null marshaller is passed instead of the
      // field being dropped.
      responseWriter.writeObject("billingAddress", input.billingAddress.value?.marshaller())
    }
    if (input.billingAddressId.defined) {
      responseWriter.writeCustom("billingAddressId", leadingType, input.billingAddressId.value)
    }
    if (input.user.defined) {
      responseWriter.writeCustom("user", leadingType, input.user.value)
    }
    if (input.discount.defined) {
      responseWriter.writeCustom("discount", GraphQlTypes.DECIMAL, input.discount.value)
    }
    if (input.shippingAddress.defined) {
      responseWriter.writeObject("shippingAddress", input.shippingAddress.value?.marshaller())
    }
    if (input.shippingAddressId.defined) {
      responseWriter.writeCustom("shippingAddressId", leadingType, input.shippingAddressId.value)
    }
    if (input.mivelia.defined) {
      responseWriter.writeObject("mivelia", input.mivelia.value?.marshaller())
    }
  }
}
