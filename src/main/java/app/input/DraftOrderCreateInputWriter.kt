/*
 * Serializes a DraftOrderCreateInput field by field, writing a property only when its Input is
 * defined, so absent fields never reach the request; nested objects use their own marshallers and
 * lines go through LinesWriter.
 */
package app.input

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class DraftOrderCreateInputWriter(
  val input: DraftOrderCreateInput
) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    val responseWriter = writer

    // The billing address ID, the user and the shipping address ID all share this ID custom scalar
    // type.
    val leadingType = GraphQlTypes.ID
    if (input.billingAddress.defined) {
      // A defined Input holding null passes a null marshaller here rather than skipping the field.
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
    if (input.lines.defined) {
      // A defined but null list gives a null ListWriter, while a non-null list is wrapped so its
      // items are written one by one in order.
      responseWriter.writeList("lines", input.lines.value?.let {
        LinesWriter(it)
      })
    }
    if (input.hidden.defined) {
      // This is normally reached, because hidden defaults to a defined false.
      responseWriter.writeBoolean("hidden", input.hidden.value)
    }
  }

  class LinesWriter(val lines: List<OrderLineCreateInput?>) : InputFieldWriter.ListWriter {
    override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
      // Null entries are written as null objects.
      lines.forEach { item ->
        listItemWriter.writeObject(item?.marshaller())
      }
    }
  }
}
