package app.input

import app.adapter.GraphqlInput
import app.adapter.OptionalInput

/**
 * Only mivelia is optional; the other fields are always written.
 */
data class OrderSummaryInput(
  val client: String,
  val shippingAddress: String,
  val lines: List<OrderSummaryLineInput>,
  val mivelia: OptionalInput<Boolean>
) : GraphqlInput
