/*
 * Maps the single result of a product items request to a ProductFetchResult: Success to
 * FetchProductItemsSuccess and Failure to FetchProductItemsError.
 */
package app.product2

import app.product.fetch.ProductFetchResult
import data.catalog.ProductItemTypeCountable
import io.reactivex.rxjava3.functions.Function
import result.Result
import ei.*

internal object ProductResultMapper : Function<Any, ProductFetchResult> {
    override fun apply(t: Any): ProductFetchResult {
        // The cast is unchecked, so an input that is not a Result throws ClassCastException.
        return when (val result = t as Result<ProductItemTypeCountable>) {
            is Result.Success -> ProductFetchResult.FetchProductItemsSuccess(result.value)
            is Result.Failure -> ProductFetchResult.FetchProductItemsError(result.throwable)
        }
    }
}
