package app.input

import app.marshaller.InputMarshaller
import app.marshaller.MarshallerWriter

class DraftOrderCreateInputWriter(
  val input: DraftOrderCreateInput
) : InputMarshaller {
  override fun marshal(writer: MarshallerWriter) {
    val responseWriter = writer

    // ID custom scalar shared by the address id fields and user.
    val leadingType = GraphQlTypes.ID
    // Each field is written only when present, so absent fields are left out of the payload
    // entirely.
    if (input.billingAddress.present) {
      // A present null address passes a null marshaller rather than skipping the field.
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
    if (input.lines.present) {
      responseWriter.writeList("lines", input.lines.value?.let {
        LinesWriter(it)
      })
    }
    // hidden defaults to present with false, so this usually writes hidden = false.
    if (input.hidden.present) {
      responseWriter.writeBoolean("hidden", input.hidden.value)
    }
  }

  class LinesWriter(val lines: List<OrderLineCreateInput?>) : MarshallerWriter.ListItemsWriter {
    override fun write(listItemWriter: MarshallerWriter.ListItemWriter) {
      // Null entries are written as null objects.
      lines.forEach { item ->
        listItemWriter.writeObject(item?.marshaller())
      }
    }
  }
}
