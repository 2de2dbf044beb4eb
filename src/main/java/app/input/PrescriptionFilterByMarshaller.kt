package app.input

/**
 * Writes only the filters that are present; a present but null status list is written as null.
 */
class PrescriptionFilterByMarshaller(
    val input: PrescriptionFilterBy
) : e1.f_2 {
    override fun a(writer: e1.g_2) {
        if (input.statuses.b) {
            // A null list passes null instead of a list writer; null items are written as null raw
            // values.
            writer.c("statuses", input.statuses.a?.let { statuses ->
                object : e1.g_2.c_2 {
                    override fun a(listItemWriter: e1.g_2.b_2) {
                        statuses.forEach { item ->
                            listItemWriter.b(item?.rawValue)
                        }
                    }
                }
            })
        }
        // ID filters are skipped when b is false; otherwise the value goes through, null included.
        if (input.clientId.b) {
            writer.h("clientId", GraphQlTypes.ID, input.clientId.a)
        }
        if (input.vetId.b) {
            writer.h("vetId", GraphQlTypes.ID, input.vetId.a)
        }
        if (input.petId.b) {
            writer.h("petId", GraphQlTypes.ID, input.petId.a)
        }
    }
}
