package app.input

import app.marshal.InputMarshaller
import app.marshal.MarshallerWriter

public class DraftOrderPayLaterApproveLaterInputMarshaller(
  private val `input`: DraftOrderPayLaterApproveLaterInput,
) : InputMarshaller {
  override fun marshal(writer: MarshallerWriter) {
    val _GraphQlTypes_ID = GraphQlTypes.ID
    // Both IDs go through the ID custom scalar, not plain strings.
    writer.writeCustom("orderId", _GraphQlTypes_ID, `input`.orderId)
    writer.writeCustom("vetId", _GraphQlTypes_ID, `input`.vetId)
  }
}
