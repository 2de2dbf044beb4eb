package app.input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Catalog filters type
 *
 * @param category Category Id
 * @param facets List of selected facet values used to filter catalog
 */
data class CatalogFiltersType(
    val category: c1.i_2<String?> = c1.i_2(null, false),
    val facets: c1.i_2<List<FacetFilterType?>?> = c1.i_2(null, false)
) : InputType {
  override fun marshaller(): InputFieldMarshaller = CatalogFiltersTypeMarshaller(this)
}
