/*
 * Writes a DraftOrderPayNowApproveNowInput as GraphQL input fields: both ids as ID scalars, then
 * payment and vet credentials through their own marshallers.
 */
package app.input

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class DraftOrderPayNowApproveNowInputMarshaller(val input: DraftOrderPayNowApproveNowInput): InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        writer.writeCustom("orderId", GraphQlTypes.ID, input.orderId)

        writer.writeCustom("vetId", GraphQlTypes.ID, input.vetId)

        // A null payment or credentials hands writeObject a null marshaller.
        writer.writeObject("payment", input.payment?.marshaller())
        writer.writeObject("vetCredentials", input.vetCredentials?.marshaller())
    }
}
