/*
 * On the Reset fetch path, turns FetchProductCategoriesIdle into UpdateProductItemsLoading so
 * StateReducer sets refreshInProgress; every other result passes unchanged.
 */
package app.prescription.editor

import app.product.fetch.ProductFetchResult

internal object ErrorTransformer : hi.f_2<Any, ProductFetchResult> {
    override fun c(t: Any): ProductFetchResult {
        val result = t as ProductFetchResult
        return if (result is ProductFetchResult.FetchProductCategoriesIdle) {
            ProductFetchResult.UpdateProductItemsLoading
        } else result
    }
}
