package app.input

import app.adapter.GraphqlInput
import app.adapter.OptionalInput
import java.math.BigDecimal

/**
 * Every field defaults to absent, so a default instance writes nothing; unlike
 * DraftOrderCreateInput, no field is sent by default.
 */
data class DraftOrderInput(
  val billingAddress: OptionalInput<AddressInput?> = OptionalInput(null, false),
  val billingAddressId: OptionalInput<String> = OptionalInput(null, false),
  val user: OptionalInput<String> = OptionalInput(null, false),
  val discount: OptionalInput<BigDecimal> = OptionalInput(null, false),
  val shippingAddress: OptionalInput<AddressInput?> = OptionalInput(null, false),
  val shippingAddressId: OptionalInput<String> = OptionalInput(null, false),
  val mivelia: OptionalInput<DraftOrderMiveliaInput?> = OptionalInput(null, false)
) : GraphqlInput
