package app.input

import e1.f_2
import e1.g_2

class KeyValueIdsMarshaller(val input: FacetFilterType) : f_2 {
    override fun a(writer: g_2) {
        writer.h("keyId", GraphQlTypes.ID, input.facetKeyId)
        // Value ids are written through d in list order.
        writer.e("valueIds") { listItemWriter ->
            input.facetValueIds.forEach {
                listItemWriter.d(it)
            }
        }
    }
}
