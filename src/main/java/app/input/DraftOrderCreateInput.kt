package app.input

import app.adapter.GraphqlInput
import app.adapter.OptionalInput
import java.math.BigDecimal

/**
 * All fields but hidden default to absent. hidden defaults to present with false, so it is sent
 * unless a caller overrides it.
 */
data class DraftOrderCreateInput(
  val billingAddress: OptionalInput<AddressInput?> = OptionalInput(null, false),
  val billingAddressId: OptionalInput<String> = OptionalInput(null, false),
  val user: OptionalInput<String> = OptionalInput(null, false),
  val discount: OptionalInput<BigDecimal> = OptionalInput(null, false),
  val shippingAddress: OptionalInput<AddressInput?> = OptionalInput(null, false),
  val shippingAddressId: OptionalInput<String> = OptionalInput(null, false),
  val mivelia: OptionalInput<DraftOrderMiveliaInput?> = OptionalInput(null, false),
  val lines: OptionalInput<List<OrderLineCreateInput?>?> = OptionalInput(null, false),
  val hidden: OptionalInput<Boolean> = OptionalInput(false, true)
) : GraphqlInput
