/*
 * On the attribute-filter path, renames fetch results so StateReducer moves the update flags. Idle
 * becomes UpdateProductItemsIdle, and FetchProductItemsSuccess becomes UpdateProductItemsSuccess
 * with the same countable; other results pass through.
 */
package app.prescription.editor

import app.product.fetch.ProductFetchResult

internal object EventTransformer : hi.f_2<Any, ProductFetchResult> {
    override fun c(t: Any): ProductFetchResult {
        var result = t as ProductFetchResult
        if (result is ProductFetchResult.FetchProductCategoriesIdle) {
            result = ProductFetchResult.UpdateProductItemsIdle
        } else if (result is ProductFetchResult.FetchProductItemsSuccess) {
            result = ProductFetchResult.UpdateProductItemsSuccess(result.countable)
        }
        return result
    }
}
