/*
 * Maps a PrescriptionFilterBy onto InputFieldWriter calls, checking each field's defined flag in
 * turn so that only the filters that are set appear. statuses becomes a list of enum raw strings,
 * while clientId, vetId and petId are sent as ID custom values.
 */
package app.input

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import ei.*

/**
 * Writes only the filters that are present; a present but null status list is written as null.
 */
class PrescriptionFilterByMarshaller(
    val input: PrescriptionFilterBy
) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        if (input.statuses.defined) {
            writer.writeList("statuses", input.statuses.value?.let { statuses ->
                object : InputFieldWriter.ListWriter {
                    override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
                        // Statuses keep their list order, and a null entry passes a null string.
                        statuses.forEach { item ->
                            listItemWriter.writeString(item?.rawValue)
                        }
                    }
                }
            })
        }
        // The three id filters are independent, so any combination of them can be sent.
        if (input.clientId.defined) {
            writer.writeCustom("clientId", GraphQlTypes.ID, input.clientId.value)
        }
        if (input.vetId.defined) {
            writer.writeCustom("vetId", GraphQlTypes.ID, input.vetId.value)
        }
        if (input.petId.defined) {
            writer.writeCustom("petId", GraphQlTypes.ID, input.petId.value)
        }
    }
}
