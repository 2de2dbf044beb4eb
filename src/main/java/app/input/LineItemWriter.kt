package app.input

import app.marshaller.InputMarshaller
import app.marshaller.MarshallerWriter

/**
 * Marshals one element of OrderSummaryInput.lines; both fields are always written.
 */
class LineItemWriter(
  val input: OrderSummaryLineInput
) : InputMarshaller {
  override fun marshal(writer: MarshallerWriter) {
    val responseWriter = writer

    responseWriter.writeString("sku", input.sku)
    responseWriter.writeInt("quantity", input.quantity)
  }
}
