/*
 * Carries the prescription ids and the payment details for creating one order.
 */
package app.input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class OrderCreateFromPrescriptionsInput(
    val prescriptions: List<String>,
    val payment: PaymentInput
) : InputType {
  /**
   * Each call returns a fresh marshaller over this instance.
   */
  override fun marshaller(): InputFieldMarshaller = OrderCreateFromPrescriptionsInputMarshaller(this)
}
