package app.product2

import app.product.fetch.ProductFetchResult
import io.reactivex.rxjava3.functions.Function
import data.catalog.ProductCategory
import hi.f_2
import result.Result
import ei.*

internal object StateMapper : Function<Any, ProductFetchResult> {
  /**
   * Unchecked cast. A Failure keeps its throwable in FetchProductTypeError (ProductFetchResult.Failure).
   */
  override fun apply(t: Any): ProductFetchResult = when (val result = t as Result<List<ProductCategory>>) {
    is Result.Success -> ProductFetchResult.FetchProductCategoriesSuccess(result.value)
    is Result.Failure -> ProductFetchResult.FetchProductTypeError(result.throwable)
  }
}
