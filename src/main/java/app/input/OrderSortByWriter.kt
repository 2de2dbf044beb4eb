package app.input

import marshaller.InputMarshaller
import marshaller.MarshallerWriter

/**
 * Wraps an OrderSortBy whose fields marshal never reads.
 */
class OrderSortByWriter(
  val `input`: OrderSortBy
) : InputMarshaller {
  // The sort input holds no field or direction, so writing it always fails
  override fun marshal(writer: MarshallerWriter) {
        throw NullPointerException()
  }
}
