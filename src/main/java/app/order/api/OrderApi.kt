package app.order.api

import app.product.ProductCategoryData
import ei.p_2
import result.Result

interface OrderApi {
    /**
     * Results are star-projected p_2, so callers must know the payload type.
     */
    fun updateDraftOrder(orderId: String, etag: String, fields: Map<*, *>, os: String): p_2<*>

    fun createPrescriptions(vetId: String, pin: String, prescriptions: List<*>): p_2<*>

    val prescriptions: p_2<Result<List<ProductCategoryData>>>
}
