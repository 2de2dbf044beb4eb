/*
 * Holds the arguments for creating a draft order as Apollo Input wrappers and hands them to
 * DraftOrderCreateInputWriter, which skips every field still left absent.
 */
package app.input

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Input
import java.math.BigDecimal

/**
 * Unlike the other fields, hidden defaults to a defined false, so it is sent unless the caller
 * replaces it.
 */
data class DraftOrderCreateInput(
  val billingAddress: Input<AddressInput?> = Input.absent(),
  val billingAddressId: Input<String> = Input.absent(),
  val user: Input<String> = Input.absent(),
  val discount: Input<BigDecimal> = Input.absent(),
  val shippingAddress: Input<AddressInput?> = Input.absent(),
  val shippingAddressId: Input<String> = Input.absent(),
  val mivelia: Input<DraftOrderMiveliaInput?> = Input.absent(),
  val lines: Input<List<OrderLineCreateInput?>?> = Input.absent(),
  val hidden: Input<Boolean> = Input.fromNullable(false)
) : InputType {
  override fun marshaller(): InputFieldMarshaller = DraftOrderCreateInputWriter(this)
}
