package app.input

class OrderCreateFromPrescriptionsInputMarshaller(
    val input: OrderCreateFromPrescriptionsInput
) : e1.f_2 {
    override fun a(writer: e1.g_2) {
        // Both fields are non-null and always written, with no b flag check.
        writer.e("prescriptions") { listItemWriter ->
            input.prescriptions.forEach { item ->
                listItemWriter.d(item)
            }
        }
        writer.d("payment", input.payment.marshaller())
    }
}
