package app.product2

import app.product.fetch.ProductFetchResult
import data.catalog.ProductItems
import hi.f_2
import result.Result

internal object ProductResultMapper : f_2<Any, ProductFetchResult> {
    override fun c(t: Any): ProductFetchResult {
        // Unchecked cast. Unlike StateMapper, a failure keeps its throwable in
        // FetchProductItemsError.
        return when (val result = t as Result<ProductItems>) {
            is Result.Success -> ProductFetchResult.FetchProductItemsSuccess(result.value)
            is Result.Failure -> ProductFetchResult.FetchProductItemsError(result.throwable)
        }
    }
}
