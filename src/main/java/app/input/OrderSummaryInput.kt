package app.input

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Input

/**
 * Only mivelia is optional; the other fields are always written.
 */
data class OrderSummaryInput(
  val client: String,
  val shippingAddress: String,
  val lines: List<OrderSummaryLineInput>,
  val mivelia: Input<Boolean>
) : InputType {
  override fun marshaller(): InputFieldMarshaller = OrderSummaryInputWriter(this)
}
