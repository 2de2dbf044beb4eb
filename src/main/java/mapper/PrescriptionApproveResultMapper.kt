/*
 * Converts a product-type lookup result into a product fetch result: a success carries its
 * countable product types, a failure its throwable.
 */
package mapper

import app.product.fetch.ProductFetchResult
import data.catalog.ProductTypeCountable
import io.reactivex.rxjava3.functions.Function
import result.Result

object PrescriptionApproveResultMapper : Function<Any, ProductFetchResult> {
    override fun apply(t: Any): ProductFetchResult {
        // The input is cast to a Result whatever its type argument; an input that is not a Result
        // throws ClassCastException.
        return when (val result = t as Result<ProductTypeCountable>) {
            is Result.Success -> ProductFetchResult.FetchProductTypeSuccess(result.value)
            is Result.Failure -> ProductFetchResult.FetchProductTypeError(result.throwable)
        }
    }
}
