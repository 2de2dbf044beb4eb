package app.input

import e1.f_2
import e1.g_2

class PayLaterApproveNowInputMarshaller(private val `input`: DraftOrderPayNowApproveLaterInput) :
    f_2 {
  /**
   * None of these fields is wrapped, so all three are always written.
   */
  override fun a(writer: g_2) {
    writer.h("orderId", ID, `input`.orderId)
    writer.h("vetId", ID, `input`.vetId)
    writer.d("payment", `input`.payment.a())
  }
}
