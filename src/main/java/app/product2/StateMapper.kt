package app.product2

import app.product.fetch.ProductFetchResult
import hi.f_2
import result.Result

internal object StateMapper : f_2<Any, ProductFetchResult> {
  /**
   * Unchecked cast. A Failure maps to FetchProductCategoriesStarted and its error is dropped.
   */
  override fun c(t: Any): ProductFetchResult = when (val result = t as Result<List<ProductCategoryEntity2>>) {
    is Result.Success -> ProductFetchResult.FetchProductCategoriesSuccess(result.value)
    is Result.Failure -> ProductFetchResult.FetchProductCategoriesStarted
  }
}
