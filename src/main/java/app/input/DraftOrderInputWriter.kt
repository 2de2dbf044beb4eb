package app.input

import app.marshaller.InputMarshaller
import app.marshaller.MarshallerWriter

/**
 * Same field handling as DraftOrderCreateInputWriter, without lines or hidden.
 */
class DraftOrderInputWriter(
  val input: DraftOrderInput
) : InputMarshaller {
  override fun marshal(writer: MarshallerWriter) {
    val responseWriter = writer

    // ID custom type for the address id fields and user.
    val leadingType = GraphQlTypes.ID
    // Only present fields are written; absent ones are omitted, while a present null is still
    // written.
    if (input.billingAddress.present) {
      responseWriter.writeObject("billingAddress", input.billingAddress.value?.marshaller())
    }
    if (input.billingAddressId.present) {
      responseWriter.writeCustom("billingAddressId", leadingType, input.billingAddressId.value)
    }
    if (input.user.present) {
      responseWriter.writeCustom("user", leadingType, input.user.value)
    }
    if (input.discount.present) {
      responseWriter.writeCustom("discount", GraphQlTypes.DECIMAL, input.discount.value)
    }
    if (input.shippingAddress.present) {
      responseWriter.writeObject("shippingAddress", input.shippingAddress.value?.marshaller())
    }
    if (input.shippingAddressId.present) {
      responseWriter.writeCustom("shippingAddressId", leadingType, input.shippingAddressId.value)
    }
    if (input.mivelia.present) {
      responseWriter.writeObject("mivelia", input.mivelia.value?.marshaller())
    }
  }
}
