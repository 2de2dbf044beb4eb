package app.input

import app.marshal.InputMarshaller
import app.marshal.MarshallerWriter

public class DraftOrderVetCredentialsInputMarshaller(
  private val `input`: DraftOrderPayLaterApproveNowInput,
) : InputMarshaller {
  override fun marshal(writer: MarshallerWriter) {
    val _GraphQlTypes_ID = GraphQlTypes.ID
    writer.writeCustom("orderId", _GraphQlTypes_ID, `input`.orderId)
    writer.writeCustom("vetId", _GraphQlTypes_ID, `input`.vetId)
    // vetCredentials supplies its own marshaller and is written as a nested object.
    writer.writeObject("vetCredentials", `input`.vetCredentials.marshaller)
  }
}
