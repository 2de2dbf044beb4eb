/*
 * Interface with three RxJava Single calls; two return Single<*>, so callers get untyped results,
 * while getPrescriptions wraps a list of ProductCategoryData in a Result.
 */
package app.order.api

import app.product.AttributeFilterTypeData
import app.product.ProductCategoryData
import io.reactivex.rxjava3.core.Single
import ei.p_2
import result.Result
import ei.*

interface OrderApi {
    fun updateDraftOrder(orderUpdated: String?, count: String?, filters: Map<String, List<String>>, minPrice: String?): Single<*>

    fun createPrescriptions(productId: String, query: String?, filters: List<AttributeFilterTypeData>?): Single<*>

    fun getPrescriptions(): Single<Result<List<ProductCategoryData>>>
}
