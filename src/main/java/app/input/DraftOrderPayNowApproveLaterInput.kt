/*
 * Apollo input type carrying an order ID, a vet ID and a payment; marshaller() hands all writing
 * to DraftOrderPayNowApproveLaterInputMarshaller.
 */
package app.input

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class DraftOrderPayNowApproveLaterInput(
    val orderId: String,
    val vetId: String,
    val payment: PaymentInput,

    ): InputType {
  override fun marshaller(): InputFieldMarshaller = DraftOrderPayNowApproveLaterInputMarshaller(this)
}
