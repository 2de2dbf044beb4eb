package app.input

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * Writes only the filters that are present; a present but null facet list is written as null.
 */
class CatalogFiltersTypeMarshaller(
    val input: CatalogFiltersType
) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        if (input.category.defined) {
            writer.writeCustom("category", GraphQlTypes.ID, input.category.value)
        }
        if (input.facets.defined) {
            // Skipped entirely when not defined, unlike a present null list.
            writer.writeList("facets", input.facets.value?.let { facets ->
                object : InputFieldWriter.ListWriter {
                    override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
                        facets.forEach { item ->
                            listItemWriter.writeObject(item?.let { KeyValueIdsMarshaller(it) })
                        }
                    }
                }
            })
        }
    }
}
