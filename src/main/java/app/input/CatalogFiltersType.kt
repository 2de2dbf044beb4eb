package app.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Catalog filters type
 *
 * @param category Category Id
 * @param facets List of selected facet values used to filter catalog
 */
data class CatalogFiltersType(
    val category: Input<String?> = Input.absent(),
    val facets: Input<List<FacetFilterType?>?> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = CatalogFiltersTypeMarshaller(this)
}
