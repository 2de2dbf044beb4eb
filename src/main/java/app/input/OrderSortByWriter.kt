package app.input

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * Wraps an OrderSortBy whose fields marshal never reads.
 */
class OrderSortByWriter(
  val `input`: OrderSortBy
) : InputFieldMarshaller {
  // The sort input holds no field or direction, so writing it always fails
  override fun marshal(writer: InputFieldWriter) {
        throw NullPointerException()
  }
}
