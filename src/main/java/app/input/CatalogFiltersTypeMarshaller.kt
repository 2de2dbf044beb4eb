package app.input

import c1.*

/**
 * Writes only the filters that are present; a present but null facet list is written as null.
 */
class CatalogFiltersTypeMarshaller(
    val input: CatalogFiltersType
) : e1.f_2 {
    override fun a(writer: e1.g_2) {
        if (input.category.b) {
            writer.h("category", GraphQlTypes.ID, input.category.a)
        }
        if (input.facets.b) {
            // Skipped entirely when b is false, unlike a present null list.
            writer.c("facets", input.facets.a?.let { facets ->
                object : e1.g_2.c_2 {
                    override fun a(listItemWriter: e1.g_2.b_2) {
                        facets.forEach { item ->
                            listItemWriter.writeObject(item?.let { KeyValueIdsMarshaller(it) })
                        }
                    }
                }
            })
        }
    }
}
