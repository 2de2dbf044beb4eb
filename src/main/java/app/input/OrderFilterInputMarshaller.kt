/*
 * Turns an OrderFilterBy into writer calls, one per filter, and checks each filter's defined flag
 * first so that unset filters are left out. Enum filters are sent as their raw strings, start and
 * stop as DATETIME custom values, and customerId, vetId and each pet id as ID custom values.
 */
package app.input

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import ei.*

/**
 * Writes only the filters that are present; a present but null pet id list is written as null.
 */
class OrderFilterInputMarshaller(
    val input: OrderFilterBy
) : e1.f_2 {
    override fun a(writer: e1.g_2) {
        if (input.status.defined) {
            // A defined but null status still reaches the writer, with a null string.
            writer.writeString("status", input.status.value?.rawValue)
        }
        if (input.rxApprovalStatus.defined) {
            writer.writeString("rxApprovalStatus", input.rxApprovalStatus.value?.rawValue)
        }
        if (input.start.defined) {
            // start and stop are checked separately, so a range may be open at either end.
            writer.writeCustom("start", GraphQlTypes.DATETIME, input.start.value)
        }
        if (input.stop.defined) {
            writer.writeCustom("stop", GraphQlTypes.DATETIME, input.stop.value)
        }
        if (input.customerId.defined) {
            writer.writeCustom("customerId", GraphQlTypes.ID, input.customerId.value)
        }
        if (input.vetId.defined) {
            writer.writeCustom("vetId", GraphQlTypes.ID, input.vetId.value)
        }
        if (input.petIds.defined) {
            writer.writeList("petIds", input.petIds.value?.let { petIds ->
                object : InputFieldWriter.ListWriter {
                    override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
                        // Ids are written in list order, and a null item inside a non-null list is
                        // passed on as null.
                        petIds.forEach { item ->
                            listItemWriter.writeCustom(GraphQlTypes.ID, item)
                        }
                    }
                }
            })
        }
    }
}
