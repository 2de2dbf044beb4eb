package app.input

import app.marshaller.InputMarshaller
import app.marshaller.MarshallerWriter

class OrderSummaryInputWriter(
  val input: OrderSummaryInput
) : InputMarshaller {
  override fun marshal(writer: MarshallerWriter) {
    val responseWriter = writer

    val leadingType = GraphQlTypes.ID
    // client and shippingAddress are required and always written as ID-typed values.
    responseWriter.writeCustom("client", leadingType, input.client)
    responseWriter.writeCustom("shippingAddress", leadingType, input.shippingAddress)
    // lines is always written, one LineItemWriter object per element.
    responseWriter.writeList("lines") { listItemWriter ->
      input.lines.forEach { item ->
        listItemWriter.writeObject(LineItemWriter(item))
      }
    }
    if (input.mivelia.present) {
      responseWriter.writeBoolean("mivelia", input.mivelia.value)
    }
  }
}
