package api

import data.catalog.AttributeFilterKey
import data.catalog.ProductCategory
import data.catalog.ProductItemTypeCountable
import data.catalog.UploadedAttachments
import ei.a_2
import ei.e
import ei.p_2
import result.Result

/**
 * Internal, so it is visible only inside this module.
 */
internal interface ApiService {
    fun getAuthState(): a_2
    fun getPrescriptions(): p_2<Result<List<ProductCategory>>>
    /**
     * Unlike getPrescriptions, this emits bare lists with no Result wrapper, so failures cannot
     * arrive as values here.
     */
    fun observePrescriptions(): e<List<ProductCategory>>
    fun createOrder(
        orderTemplateId: String,
        customerId: String,
        attributes: List<AttributeFilterKey>
    ): p_2<Result<ProductItemTypeCountable>>
    fun uploadAttachments(
        uploadsUrl: String,
        accessToken: String,
        images: Map<String, List<String>>,
        languageCode: String
    ): p_2<Result<UploadedAttachments>>

    fun getAuthStateUpdates(): a_2
}
