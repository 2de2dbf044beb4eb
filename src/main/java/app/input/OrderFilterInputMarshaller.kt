package app.input

/**
 * Writes only the filters that are present; a present but null pet id list is written as null.
 */
class OrderFilterInputMarshaller(
    val input: OrderFilterBy
) : e1.f_2 {
    override fun a(writer: e1.g_2) {
        // Enum filters send rawValue; a present but null enum is written as null.
        if (input.status.b) {
            writer.f("status", input.status.a?.rawValue)
        }
        if (input.rxApprovalStatus.b) {
            writer.f("rxApprovalStatus", input.rxApprovalStatus.a?.rawValue)
        }
        // start and stop are sent as DATETIME and checked independently, so either bound may be
        // given alone.
        if (input.start.b) {
            writer.h("start", GraphQlTypes.DATETIME, input.start.a)
        }
        if (input.stop.b) {
            writer.h("stop", GraphQlTypes.DATETIME, input.stop.a)
        }
        if (input.customerId.b) {
            writer.h("customerId", GraphQlTypes.ID, input.customerId.a)
        }
        if (input.vetId.b) {
            writer.h("vetId", GraphQlTypes.ID, input.vetId.a)
        }
        if (input.petIds.b) {
            writer.c("petIds", input.petIds.a?.let { petIds ->
                object : e1.g_2.c_2 {
                    override fun a(listItemWriter: e1.g_2.b_2) {
                        petIds.forEach { item ->
                            listItemWriter.d(item)
                        }
                    }
                }
            })
        }
    }
}
