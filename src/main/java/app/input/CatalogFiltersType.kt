package app.input

/**
 * Catalog filters type
 *
 * @param category Category Id
 * @param facets List of selected facet values used to filter catalog
 */
data class CatalogFiltersType(
    val category: c1.i_2<String?> = c1.i_2(null, false),
    val facets: c1.i_2<List<FacetFilterType?>?> = c1.i_2(null, false)
) : c1.j_2
