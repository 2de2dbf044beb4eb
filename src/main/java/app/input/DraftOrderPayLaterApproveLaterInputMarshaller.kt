/*
 * Writes orderId and then vetId through the shared ID scalar adapter. Both are non-null Strings,
 * so both keys are written unconditionally.
 */
package app.input

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

public class DraftOrderPayLaterApproveLaterInputMarshaller(
  private val `input`: DraftOrderPayLaterApproveLaterInput,
) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    val _GraphQlTypes_ID = GraphQlTypes.ID
    writer.writeCustom("orderId", _GraphQlTypes_ID, `input`.orderId)
    writer.writeCustom("vetId", _GraphQlTypes_ID, `input`.vetId)
  }
}
