/*
 * Drives a product search screen as a state machine. Events pass through effectTransformer(),
 * which turns some of them into fetch requests on OrderFacade or ProductInteractor and also
 * re-emits every event. reducer() then folds events and fetch results into a SearchVariantsState,
 * starting from initialState(). filterEnabled picks the search path: when false, text searches go
 * through orderManager.fetchProductTypes and fill products; when true, text, facet and form
 * changes go through productManager.prescriptionApproveTransformer and fill productTypes page by
 * page. The paging branches read stateSubject, so the cursor and text they send are whatever state
 * was last emitted.
 */
package app.prescription.filter

import dialog.DialogEvent
import io.reactivex.rxjava3.core.Flowable as Observable
import io.reactivex.rxjava3.core.FlowableTransformer as ObservableTransformer
import io.reactivex.rxjava3.functions.BiFunction
import presenter.Presenter
import java.util.concurrent.TimeUnit
import app.order.sync.OrderFacade
import app.order.state.OrderResult
import app.product.fetch.ProductFetchResult
import app.product2.ProductInteractor
import data.catalog.ProductVariantSummary
import stock.ProductKind
import summary.VariantCountable
// The orders search is the variant search, the new-prescription search the product-type one.
import app.order.action.FetchProductVariantsAction as FetchProductTypeAction
import app.product3.FetchProductTypeAction as FetchProductVariantsAction

/**
 * filterVariants holds the variant ids that are removed from products on every
 * FetchProductVariantsSuccess; prescriptionType is read only to seed the initial state.
 */
class PrescriptionOrderStore(
    val filterEnabled: Boolean,
    val orderManager: OrderFacade,
    val productManager: ProductInteractor,
    val filterVariants: List<String>,
    val prescriptionType: ProductKind,
) :
    Presenter<Any, SearchVariantsState>() {

    /**
     * Primary-constructor properties are assigned before init blocks run, so bind() already sees
     * filterEnabled and both managers set.
     */
    init {
        bind()
    }

    /**
     * Adds outside events only when filterEnabled. Category updates become
     * ProductCategoriesChangedEvent, and only drafts that pass HasPrescriptionDetailsFilter become
     * DraftPetKindNameChangedEvent.
     */
    override fun intents(): Observable<Any> {
        return if (filterEnabled) {
            Observable.mergeArray(
                // Keeps the merged intent stream from completing.
                Observable.never<Any>(),
                productManager.categoryStore.observeFilteredSubcategories().map(VariantFilterMapper),
                orderManager.observePrescriptions().filter(HasPrescriptionDetailsFilter)
                    .map(PrescriptionDetailsMapper)
            )
        } else {
            // With filtering off, no category or draft updates are observed, so productCategories
            // and petKindName change only through events that arrive by other routes.
            Observable.empty<Any>()
        }
    }

    /**
     * The cursor starts null, and paging needs both productTypeHasNext and a cursor, so nothing
     * pages until a first page sets the cursor. Null products and productTypes keep the ResetEvent
     * and BackEvent branches waiting until a fetch fills them.
     */
    override fun initialState(): SearchVariantsState {
        return SearchVariantsState(
            filterEnabled = filterEnabled,
            fetchInProgress = false,
            fetchMoreInProgress = false,
            searchText = "",
            searchInProgress = false,
            productTypeFetchSuccess = false,
            products = null,
            error = null,
            prescriptionType = prescriptionType,
            productCategories = emptyList(),
            productTypes = null,
            productTypeCursor = null,
            productTypeHasNext = true,
            facets = emptyList(),
            filters = emptyList(),
            productForm = null,
            petKindName = null
        )
    }

    /**
     * Every branch returns a copy of the incoming state, and unrecognised events return it
     * unchanged. All success and error results clear all three loading flags.
     */
    override fun reducer(): BiFunction<SearchVariantsState, Any, SearchVariantsState> {
        return BiFunction { state: SearchVariantsState, event: Any ->
            when (event) {
                is ProductFetchResult.FetchProductTypeSuccess -> {
                    // Example: with fetchMoreInProgress true and 20 types loaded, a page of 10
                    // gives 30 types. Otherwise the page replaces the list. Cursor and hasNext
                    // come from the new page, so the next BackEvent continues from it.
                    val newProductTypes = ArrayList<ProductVariantSummary>()
                    // A follow-up page is appended to the product types already loaded.
                    if (state.fetchMoreInProgress) {
                        // If no types are loaded yet, let does nothing and the new page stands
                        // alone.
                        state.productTypes?.let { newProductTypes.addAll(it) }
                    }
                    newProductTypes.addAll(event.countable.variants)
                    // Null facets on the page become an empty list, so facets is never null after
                    // this success.
                    state.copy(
                        fetchInProgress = false,
                        fetchMoreInProgress = false,
                        searchInProgress = false,
                        error = null,
                        productTypes = newProductTypes,
                        productTypeCursor = event.countable.cursor,
                        productTypeHasNext = event.countable.hasNextPage,
                        facets = event.countable.facets ?: emptyList()
                    )
                }

                is ProductFetchResult.FetchProductTypeLoading -> {
                    // Only fetchInProgress is raised here; the BackEvent effect rewrites loading
                    // for follow-up pages so those raise fetchMoreInProgress instead.
                    state.copy(fetchInProgress = true)
                }

                is OrderResult.Initial -> state.copy(fetchInProgress = true)
                is OrderResult.Completed -> {
                    // The ResetEvent effect maps Initial to Completed, so its fetches raise
                    // fetchMoreInProgress rather than fetchInProgress.
                    state.copy(fetchMoreInProgress = true)
                }

                is OrderResult.FetchProductVariantsSuccess -> {
                    // Variants whose variantId is in filterVariants are dropped, and a null items
                    // list stays null. The page replaces products rather than being appended, and
                    // productTypeFetchSuccess is true only when the stored search text is empty
                    // and filtering is on.
                    state.copy(
                        fetchInProgress = false,
                        fetchMoreInProgress = false,
                        searchInProgress = false,
                        productTypeFetchSuccess = state.searchText.isEmpty() && filterEnabled,
                        products = VariantCountable(
                            event.variants.items?.filter { !filterVariants.contains(it.variantId) },
                            event.variants.cursor,
                            event.variants.hasNextPage
                        )
                    )
                }

                is OrderResult.Error -> {
                    // Only the throwable's message is kept. The error stays until a
                    // FetchProductTypeSuccess, a text change or DialogEvent.Dismissed clears it.
                    state.copy(
                        fetchInProgress = false,
                        fetchMoreInProgress = false,
                        searchInProgress = false,
                        error = ShippingOptionError(event.error.message)
                    )
                }

                is ProductFetchResult.FetchProductTypeError -> {
                    // Gives the same outcome as OrderResult.Error, but for failures on the
                    // productManager fetch path.
                    state.copy(
                        fetchInProgress = false,
                        fetchMoreInProgress = false,
                        searchInProgress = false,
                        error = ShippingOptionError(event.error.message)
                    )
                }

                is SearchVariantsEvent.SearchTextChangedEvent -> {
                    // Empty text resets paging: productTypes becomes an empty list, the cursor
                    // null and productTypeHasNext true, and with filtering off products becomes
                    // VariantCountable.EMPTY. Non-empty text keeps the current results until the
                    // delayed fetch replaces them.
                    state.copy(
                        searchText = event.searchText,
                        searchInProgress = true,
                        productTypeFetchSuccess = state.searchText.isEmpty() && filterEnabled,
                        products = if (event.searchText.isEmpty() && !filterEnabled) VariantCountable.EMPTY else state.products,
                        error = null,
                        productTypes = if (event.searchText.isEmpty()) emptyList() else state.productTypes,
                        productTypeCursor = if (event.searchText.isEmpty()) null else state.productTypeCursor,
                        productTypeHasNext = event.searchText.isEmpty() || state.productTypeHasNext
                    )
                }

                is SearchVariantsEvent.DraftPetKindNameChangedEvent -> {
                    // Set from drafts observed in intents(); a facet selection change clears it
                    // again.
                    state.copy(petKindName = event.petKindName)
                }

                is SearchVariantsEvent.BackEvent -> {
                    // A follow-up page is marked as loading only when more pages exist and a
                    // cursor is held. This event also arrives as the rewritten loading result of
                    // the BackEvent effect.
                    state.copy(fetchMoreInProgress = state.productTypeHasNext && state.productTypeCursor != null)
                }

                is SearchVariantsEvent.ProductCategoriesChangedEvent -> {
                    state.copy(productCategories = event.categories)
                }

                is SearchVariantsEvent.SelectedFacetFilterChangedEvent -> {
                    state.copy(filters = event.facets, petKindName = null)
                }

                is SearchVariantsEvent.SelectedProductFormValueChangedEvent -> {
                    state.copy(productForm = event.facetValue)
                }

                is DialogEvent.Dismissed -> {
                    // Dismissing the dialog clears only the error; loading flags and results are
                    // kept.
                    state.copy(error = null)
                }

                else -> state
            }
        }
    }

    /**
     * publish shares one subscription to the events among all branches, and shared is merged back
     * in so every event also appears in the output beside the fetch results. With filtering off, a
     * non-empty text change fetches through orderManager 250 ms later. A ResetEvent fetches again
     * for the text of the latest state that holds products, whatever filterEnabled is, but only if
     * those products report a next page. delay postpones each event and drops none, so fast typing
     * queues one fetch per change.
     */
    override fun effectTransformer(): ObservableTransformer<Any, Any> {
        return ObservableTransformer { event: Observable<Any> ->
            event.publish { shared: Observable<Any> ->
                Observable.mergeArray(
                    shared,
                    shared.ofType(SearchVariantsEvent.SearchTextChangedEvent::class.java)
                        .filter { !filterEnabled && it.searchText.isNotEmpty() }
                        .delay(250, TimeUnit.MILLISECONDS)
                        .map { FetchProductTypeAction(it.searchText) }
                        .compose(orderManager.fetchProductTypes),
                    shared.ofType(SearchVariantsEvent.ResetEvent::class.java)
                        .withLatestFrom(
                            stateSubject.filter { it.products != null },
                            BiFunction { _: SearchVariantsEvent.ResetEvent, state: SearchVariantsState -> state }
                        )
                        .filter { it.products?.hasNextPage == true }
                        .map { FetchProductTypeAction(it.searchText) }
                        .compose(orderManager.fetchProductTypes)
                        // A follow-up page is reported as loading more, not as a fresh load.
                        .map { if (it is OrderResult.Initial) OrderResult.Completed else it },
                    shared.ofType(SearchVariantsEvent.SearchTextChangedEvent::class.java)
                        .filter { filterEnabled }
                        .withLatestFrom(
                            stateSubject,
                            BiFunction { textEvent: SearchVariantsEvent.SearchTextChangedEvent, state: SearchVariantsState ->
                                Pair(textEvent.searchText, state)
                            }
                        )
                        .filter { it.first.isNotEmpty() }
                        .delay(250, TimeUnit.MILLISECONDS)
                        .map {
                            // The text comes from the event, while the facet values come from the
                            // latest state emitted by stateSubject. Empty text yields no fetch,
                            // and the null cursor asks for the first page.
                            FetchProductVariantsAction(
                                it.first,
                                it.second.getFlattenedFacetValues(),
                                it.second.getFacetValueMap(),
                                null
                            )
                        }
                        .compose(productManager.prescriptionApproveTransformer),
                    shared.ofType(SearchVariantsEvent.BackEvent::class.java)
                        .filter { filterEnabled }
                        .withLatestFrom(
                            stateSubject.filter { it.productTypes != null },
                            BiFunction { _: SearchVariantsEvent.BackEvent, state: SearchVariantsState -> state }
                        )
                        .filter { it.productTypeHasNext && it.productTypeCursor != null }
                        .map {
                            // Paging waits for a state with productTypes, then fetches only if
                            // productTypeHasNext is true and a cursor exists. Trace: with cursor c
                            // and hasNext true, a BackEvent sends a request with c. Its loading
                            // result comes back as BackEvent, so the reducer sets
                            // fetchMoreInProgress, and the success then appends the page to
                            // productTypes.
                            FetchProductVariantsAction(
                                it.searchText,
                                it.getFlattenedFacetValues(),
                                it.getFacetValueMap(),
                                it.productTypeCursor
                            )
                        }
                        .compose(productManager.prescriptionApproveTransformer)
                        // A follow-up page is reported as loading more, not as a fresh load.
                        .map { if (it is ProductFetchResult.FetchProductTypeLoading) SearchVariantsEvent.BackEvent else it },
                    shared.ofType(SearchVariantsEvent.SelectedFacetFilterChangedEvent::class.java)
                        .filter { filterEnabled }
                        .withLatestFrom(
                            stateSubject.filter { it.searchText.isNotEmpty() },
                            BiFunction { facetEvent: SearchVariantsEvent.SelectedFacetFilterChangedEvent, state: SearchVariantsState ->
                                Pair(facetEvent.facets, state)
                            }
                        )
                        .delay(250, TimeUnit.MILLISECONDS)
                        .map {
                            // The event's facets go through groupFacetValues, while the flattened
                            // values still come from the stored state. The state is the latest one
                            // with non-empty search text, so withLatestFrom drops facet changes
                            // made before any such state was emitted; the null cursor requests the
                            // first page.
                            FetchProductVariantsAction(
                                it.second.searchText,
                                it.second.getFlattenedFacetValues(),
                                it.second.groupFacetValues(filters = it.first),
                                null
                            )
                        }
                        .compose(productManager.prescriptionApproveTransformer),
                    shared.ofType(SearchVariantsEvent.SelectedProductFormValueChangedEvent::class.java)
                        .filter { filterEnabled }
                        .withLatestFrom(
                            stateSubject.filter { it.searchText.isNotEmpty() },
                            BiFunction { formEvent: SearchVariantsEvent.SelectedProductFormValueChangedEvent, state: SearchVariantsState ->
                                Pair(formEvent.facetValue, state)
                            }
                        )
                        .delay(250, TimeUnit.MILLISECONDS)
                        .map {
                            // Works like the facet branch, except that groupFacetValues receives
                            // the chosen product form value instead of facets.
                            FetchProductVariantsAction(
                                it.second.searchText,
                                it.second.getFlattenedFacetValues(),
                                it.second.groupFacetValues(productForm = it.first),
                                null
                            )
                        }
                        .compose(productManager.prescriptionApproveTransformer)
                )
            }
        }
    }
}
