package app.product.fetch

import data.catalog.ProductCategory
import data.catalog.ProductItemTypeCountable
import data.catalog.ProductTypeCountable

/**
 * A category fetch fails as FetchProductTypeError (Failure), and item fetch and item update share
 * one error state, FetchProductItemsError.
 */
sealed class ProductFetchResult {
    /** The category fetch's results under the names the new-prescription list reads them by. */
    typealias InProgress = FetchProductCategoriesLoading
    typealias Success = FetchProductCategoriesSuccess
    typealias Failure = FetchProductTypeError
    object FetchProductTypeLoading : ProductFetchResult()
    data class FetchProductTypeSuccess(val countable: ProductTypeCountable) : ProductFetchResult()
    data class FetchProductTypeError(val error: Throwable) : ProductFetchResult()
    object FetchProductCategoriesLoading : ProductFetchResult()
    data class FetchProductCategoriesSuccess(val categories: List<ProductCategory>) : ProductFetchResult()
    /**
     * Categories report Started as well as Loading, so the two need separate handling.
     */
    object FetchProductCategoriesStarted : ProductFetchResult()
    object FetchProductCategoriesIdle : ProductFetchResult()
    object UpdateProductItemsLoading : ProductFetchResult()
    object UpdateProductItemsIdle : ProductFetchResult()
    data class FetchProductItemsSuccess(val countable: ProductItemTypeCountable) : ProductFetchResult()
    data class UpdateProductItemsSuccess(val countable: ProductItemTypeCountable) : ProductFetchResult()
    data class FetchProductItemsError(val error: Throwable) : ProductFetchResult()
}
