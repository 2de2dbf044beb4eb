/*
 * Carries the order and vet IDs with nullable payment and credential inputs, and delegates writing
 * to DraftOrderPayNowApproveNowInputMarshaller.
 */
package app.input

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class DraftOrderPayNowApproveNowInput(
    val orderId: String,
    val vetId: String,
    val payment: PaymentInput?,
    val vetCredentials: VetCredentialInput?,
) : InputType {
  override fun marshaller(): InputFieldMarshaller = DraftOrderPayNowApproveNowInputMarshaller(this)
}
