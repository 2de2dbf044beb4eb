/*
 * Writes both fields on every call, since neither is optional.
 */
package app.input

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import ei.*

class OrderCreateFromPrescriptionsInputMarshaller(
    val input: OrderCreateFromPrescriptionsInput
) : e1.f_2 {
    override fun a(writer: e1.g_2) {
        // Each prescription id is written as an ID custom value, in list order.
        writer.e("prescriptions") { listItemWriter ->
            input.prescriptions.forEach { item ->
                listItemWriter.writeCustom(GraphQlTypes.ID, item)
            }
        }
        // Payment is written through the marshaller that PaymentInput itself supplies.
        writer.d("payment", input.payment.marshaller())
    }
}
