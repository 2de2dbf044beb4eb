/*
 * Writes orderId and vetId through the ID adapter, then nests vetCredentials as an object. When
 * vetCredentials is null, writeObject receives a null marshaller instead.
 */
package app.input

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

public class DraftOrderVetCredentialsInputMarshaller(
  private val `input`: DraftOrderPayLaterApproveNowInput,
) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    val _GraphQlTypes_ID = GraphQlTypes.ID
    writer.writeCustom("orderId", _GraphQlTypes_ID, `input`.orderId)
    writer.writeCustom("vetId", _GraphQlTypes_ID, `input`.vetId)
    writer.writeObject("vetCredentials", `input`.vetCredentials?.marshaller())
  }
}
