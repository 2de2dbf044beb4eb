/*
 * Has the same fields as DraftOrderCreateInput but without lines and hidden, each defaulting to
 * absent so that DraftOrderInputWriter marshals only the ones set.
 */
package app.input

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Input
import java.math.BigDecimal

data class DraftOrderInput(
  val billingAddress: Input<AddressInput?> = Input.absent(),
  val billingAddressId: Input<String> = Input.absent(),
  val user: Input<String> = Input.absent(),
  val discount: Input<BigDecimal> = Input.absent(),
  val shippingAddress: Input<AddressInput?> = Input.absent(),
  val shippingAddressId: Input<String> = Input.absent(),
  val mivelia: Input<DraftOrderMiveliaInput?> = Input.absent()
) : InputType {
  /**
   * Builds a new writer over this instance on every call.
   */
  override fun marshaller(): InputFieldMarshaller = DraftOrderInputWriter(this)
}
