/*
 * Holds the search screen's state as an immutable data class and derives from it the rows to
 * display, whether to show an empty state, and facet selections for the category matching
 * prescriptionType. shouldShowEmptyState rebuilds the rows through buildProductListItems, so both
 * depend on the same flags and search text. groupFacetValues turns facet values into parent-id
 * maps; its overloads and getFacetValueMap fall back to the stored filters and product form when
 * no argument replaces them.
 */
package app.prescription.filter

import data.catalog.Facet
import data.catalog.FacetValue
import data.catalog.ProductCategory
import data.catalog.ProductVariantSummary
import productsearch.ProductSearchItem.AllProductsItem
import productsearch.ProductSearchItem.LoadingItem
import stock.ProductKind
import summary.VariantCountable

data class SearchVariantsFragmentViewModel(
  val filterEnabled: Boolean,
  val fetchInProgress: Boolean,
  val fetchMoreInProgress: Boolean,
  val searchText: String,
  val searchInProgress: Boolean,
  val productTypeFetchSuccess: Boolean,
  val products: VariantCountable?,
  val error: SearchError?,
  val prescriptionType: ProductKind,
  val productCategories: List<ProductCategory>,
  val productTypes: List<ProductVariantSummary>?,
  val productTypeCursor: String?,
  val productTypeHasNext: Boolean,
  val facets: List<String>,
  val filters: List<FacetValue>,
  val productForm: FacetValue?,
  val petKindName: String?,
) {
  /** The fields under the names the search screen reads them by. */
  val createRxFlow get() = filterEnabled
  val searchTextInputInProgress get() = searchInProgress
  val showAllProductsTitle get() = productTypeFetchSuccess
  val productFilterCategories get() = productCategories
  val productTypeSearchSuggestions get() = facets
  val selectedFacetFilters get() = filters
  val selectProductForm get() = productForm

  /** groupFacetValues under the argument names the store passes. */
  fun groupFacetValues(filters: List<FacetValue>) = groupFacetValues(selectedFacetValueIds = filters)
  fun groupFacetValues(productForm: FacetValue) = groupFacetValues(selectProductForm = productForm)

  /**
   * Rows are an AllProductsItem header when any items exist, then product types in the create-Rx
   * flow or published variants otherwise, then a LoadingItem while more results load. For example,
   * outside the flow, three variants with two published and a fetch-more running give
   * [AllProductsItem, v1, v2, LoadingItem].
   */
  fun buildProductListItems(): List<Any> {
    val isCreateRxActive = createRxFlow
    val isSearchTypeVariants = productTypes == null
    // In the create-Rx flow a null productTypes yields no rows at all, not even the loading
    // marker; empty search text does the same in both flows.
    if (isCreateRxActive && isSearchTypeVariants) return emptyList()
    if (searchText.isEmpty()) return emptyList()

    val result = mutableListOf<Any>()

    if (isCreateRxActive) {
      val types = productTypes ?: return result
      if (types.isNotEmpty()) result.add(AllProductsItem)
      result.addAll(types)
    } else {
      val productsList = products?.variants
      if (productsList != null) {
        val availableProducts = productsList.filter { it.isPublished() }
        if (availableProducts.isNotEmpty()) result.add(AllProductsItem)
        result.addAll(availableProducts)
      }
    }
    if (fetchMoreInProgress) result.add(LoadingItem)

    return result
  }

  fun shouldShowEmptyState(): Boolean {
    val hasSearchText = searchText.isNotEmpty()
    val noResults = buildProductListItems().isEmpty()
    // Because empty search text always builds no rows, suggestions alone show the empty state
    // whenever nothing is fetching or being typed.
    val notFetching = !fetchInProgress && !fetchMoreInProgress && !searchTextInputInProgress
    val hasSuggestions = productTypeSearchSuggestions.isNotEmpty()
    // Search text or suggestions show the empty state only when there are no results and no fetch
    // is running.
    return noResults && notFetching && (hasSearchText || hasSuggestions)
  }

  fun getSelectedCategoryName(): String? {
    return productFilterCategories.find { it.type == prescriptionType }?.id
  }

  /**
   * Returns the facet of the first category that has one
   */
  fun getFirstCategoryWithTypes(): Facet? {
    // findFacet is called again on the matched category to return its facet.
    return productFilterCategories.firstOrNull { it.findFacet() != null }?.findFacet()
  }

  /**
   * Groups selected facet filters
   */
  fun getFacetValueMap(): Map<String, List<String>> = groupFacetValues()

  fun getFlattenedFacetValues(): List<FacetValue> =
    productFilterCategories
      .find { it.type == prescriptionType }?.facets
      ?.filter { it.id != "RmFjZXRUeXBlOlByb2R1Y3RGb3Jt" }
      ?.flatMap { it.values }
      .orEmpty()

  fun findSelectedPetKind(): FacetValue? {
    // Without a stored name no lookup is made; otherwise the value is matched by name inside the
    // facet named "Pet".
    val petName = petKindName ?: return null
    return productFilterCategories
      .find { it.type == prescriptionType }
      ?.facets
      ?.firstOrNull { it.name == "Pet" }
      ?.values
      ?.find { it.name == petName }
  }

  /**
   * Groups facet value ids by their parent id; the product form replaces any other values of its parent
   */
  fun groupFacetValues(
    selectedFacetValueIds: List<FacetValue>? = null,
    selectProductForm: FacetValue? = null,
  ): Map<String, List<String>> {
    // For example, values a and b under parent P, c under Q, and form f under P give {P: [f], Q:
    // [c]}.
    val map = HashMap<String, List<String>>()
    (selectedFacetValueIds ?: selectedFacetFilters).forEach {
      if (map.containsKey(it.parentId)) {
        val list = map[it.parentId]?.toMutableList()
        list?.add(it.id)
        if (list != null) {
          map[it.parentId] = list
        }
      } else {
        val list = mutableListOf<String>()
        list.add(it.id)
        map[it.parentId] = list
      }
    }
    (selectProductForm ?: this.selectProductForm)?.let { map[it.parentId] = listOf(it.id) }
    return map
  }
}
