package app.input

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class OrderCreateFromPrescriptionsInputMarshaller(
    val input: OrderCreateFromPrescriptionsInput
) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        // Both fields are non-null and always written, with no b flag check.
        writer.writeList("prescriptions") { listItemWriter ->
            input.prescriptions.forEach { item ->
                listItemWriter.writeCustom(GraphQlTypes.ID, item)
            }
        }
        writer.writeObject("payment", input.payment.marshaller())
    }
}
