/*
 * Writes one OrderSummaryLineInput as an object whose sku string and quantity int are both always
 * written; OrderSummaryInputWriter uses it for each line.
 */
package app.input

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class LineItemWriter(
  val input: OrderSummaryLineInput
) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    val responseWriter = writer

    responseWriter.writeString("sku", input.sku)
    responseWriter.writeInt("quantity", input.quantity)
  }
}
