/*
 * Holds two required IDs, for the order and the vet, and builds a new marshaller for them on each
 * marshaller() call.
 */
package app.input

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

public data class DraftOrderPayLaterApproveLaterInput(
  public val orderId: String,
  public val vetId: String,
) : InputType {
  override fun marshaller(): InputFieldMarshaller = DraftOrderPayLaterApproveLaterInputMarshaller(this)
}
