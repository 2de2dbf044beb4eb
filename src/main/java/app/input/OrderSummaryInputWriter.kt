/*
 * Serializes an OrderSummaryInput, writing the client and shipping address as ID custom scalars,
 * each line through a LineItemWriter, and mivelia only when it is defined.
 */
package app.input

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class OrderSummaryInputWriter(
  val input: OrderSummaryInput
) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    val responseWriter = writer

    val leadingType = GraphQlTypes.ID
    responseWriter.writeCustom("client", leadingType, input.client)
    responseWriter.writeCustom("shippingAddress", leadingType, input.shippingAddress)
    // The list field is always written: an empty lines list produces an empty list, and items keep
    // their order.
    responseWriter.writeList("lines") { listItemWriter ->
      input.lines.forEach { item ->
        listItemWriter.writeObject(LineItemWriter(item))
      }
    }
    if (input.mivelia.defined) {
      responseWriter.writeBoolean("mivelia", input.mivelia.value)
    }
  }
}
