package app.input

import app.marshaller.InputMarshaller
import app.marshaller.MarshallerWriter

class DraftOrderPayNowApproveLaterInputMarshaller(val input: DraftOrderPayNowApproveNowInput): InputMarshaller {
    override fun marshal(writer: MarshallerWriter) {
        // Both IDs are written as the ID custom scalar rather than plain strings; nested inputs
        // are written through their own marshallers.
        writer.writeCustom("orderId", GraphQlTypes.ID, input.orderId)

        writer.writeCustom("vetId", GraphQlTypes.ID, input.vetId)

        writer.writeObject("payment", input.payment.marshaller())
        writer.writeObject("vetCredentials", input.vetCredentials.marshaller())
    }
}
