/*
 * For each sign-in value, either runs the attachment upload for a prescription approval or returns
 * z_2.h. A non-Boolean value throws ClassCastException.
 */
package app.product2

import app.product.fetch.ProductFetchResult
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import mapper.PrescriptionApproveResultMapper
import io.reactivex.rxjava3.core.Flowable
import ni.z_2
import ei.*

internal class SignedInPrescriptionMapper(
    private val interactor: ProductInteractor,
    private val prescriptionId: String?,
    private val etag: String?,
    private val vetFields: Map<String, List<String>>?,
    private val notes: String?,
) : Function<Any, Flowable<ProductFetchResult>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(signedIn: Any): Flowable<ProductFetchResult> {
        return if (signedIn as Boolean) {
            // A null vetFields is sent as an empty map. The single upload result is mapped by
            // PrescriptionApproveResultMapper and preceded by FetchProductTypeLoading.
            val r = interactor.productRepository.uploadAttachments(prescriptionId, etag, vetFields.orEmpty(), notes).map(
                PrescriptionApproveResultMapper
            )
                .toFlowable()
                .startWithItem(ProductFetchResult.FetchProductTypeLoading)
            r
        } else {
            z_2.h as ei.e<ProductFetchResult>
        }
    }
}
