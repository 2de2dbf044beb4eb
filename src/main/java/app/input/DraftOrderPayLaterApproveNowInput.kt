/*
 * Carries an order id, a vet id and optional vet credentials as a GraphQL input type, and passes
 * serialization to DraftOrderVetCredentialsInputMarshaller.
 */
package app.input

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

class DraftOrderPayLaterApproveNowInput(
  val orderId: String,
  val vetId: String,
  val vetCredentials: VetCredentialInput?
) : InputType {
  override fun marshaller(): InputFieldMarshaller = DraftOrderVetCredentialsInputMarshaller(this)

  override fun toString(): String =
    "DraftOrderPayLaterApproveNowInput(orderId=$orderId, vetId=$vetId, vetCredentials=$vetCredentials)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    return other is DraftOrderPayLaterApproveNowInput &&
      this.orderId == other.orderId &&
      this.vetId == other.vetId &&
      this.vetCredentials == other.vetCredentials
  }

  /**
   * Combines the hashes with factor 31; a null vetCredentials contributes 0, which matches equals
   * treating two nulls as equal.
   */
  override fun hashCode(): Int {
    var result = orderId.hashCode()
    result = 31 * result + vetId.hashCode()
    result = 31 * result + (vetCredentials?.hashCode() ?: 0)
    return result
  }
}
