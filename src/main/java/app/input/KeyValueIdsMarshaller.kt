/*
 * Serializes a FacetFilterType as keyId plus a valueIds list, typing the key and every element as
 * the ID scalar.
 */
package app.input

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import e1.f_2
import e1.g_2

class KeyValueIdsMarshaller(val input: FacetFilterType) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        writer.writeCustom("keyId", GraphQlTypes.ID, input.keyId)
        // Items are written in valueIds order; an empty valueIds still calls writeList, with no
        // items written.
        writer.writeList("valueIds") { listItemWriter ->
            input.valueIds.forEach {
                listItemWriter.writeCustom(GraphQlTypes.ID, it)
            }
        }
    }
}
