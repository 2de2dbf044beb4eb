/*
 * Serializes a DraftOrderPayNowApproveLaterInput with no defined checks, because all three fields
 * are non-null. Both IDs go through writeCustom with GraphQlTypes.ID, and payment is written as a
 * nested object through its own marshaller.
 */
package app.input

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import e1.f_2
import e1.g_2
import ei.*

class DraftOrderPayNowApproveLaterInputMarshaller(private val `input`: DraftOrderPayNowApproveLaterInput) :
    InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    writer.writeCustom("orderId", GraphQlTypes.ID, `input`.orderId)
    writer.writeCustom("vetId", GraphQlTypes.ID, `input`.vetId)
    writer.writeObject("payment", `input`.payment.marshaller())
  }
}
