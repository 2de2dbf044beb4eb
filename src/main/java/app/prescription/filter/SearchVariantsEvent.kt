/*
 * Defines the closed set of UI events for the variant search screen, so a when over
 * SearchVariantsEvent can cover every case without an else branch.
 */
package app.prescription.filter

import data.catalog.FacetValue
import data.catalog.ProductCategory
import presenter.UiEvent

sealed class SearchVariantsEvent: UiEvent {
    object ResetEvent: SearchVariantsEvent()
    data class SearchTextChangedEvent(val searchText: String): SearchVariantsEvent()
    object DismissEvent: SearchVariantsEvent()
    object BackEvent: SearchVariantsEvent()
    /**
     * Carries the whole selected facet list rather than a change; FacetRemoveClickListener sends
     * the list left after its removal.
     */
    data class SelectedFacetFilterChangedEvent(val facets: List<FacetValue>): SearchVariantsEvent()
    data class ProductCategoriesChangedEvent(val categories: List<ProductCategory>): SearchVariantsEvent()
    data class SelectedProductFormValueChangedEvent(val facetValue: FacetValue): SearchVariantsEvent()
    data class DraftPetKindNameChangedEvent(val kindName: String): SearchVariantsEvent()
}
