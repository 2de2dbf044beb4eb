package app.product2

import app.product.fetch.ProductFetchResult
import hi.f_2
import mapper.PrescriptionApproveResultMapper
import ni.z_2

/**
 * One instance is built per action and holds that action's values. c only receives the sign-in
 * state.
 */
internal class SignedInPrescriptionMapper(
    private val interactor: ProductInteractor,
    private val prescriptionId: String,
    private val etag: String,
    private val vetFields: Map<String, Any>,
    private val notes: String,
) : f_2<Any, ei.e<ProductFetchResult>> {
    @Suppress("UNCHECKED_CAST")
    override fun c(signedIn: Any): ei.e<ProductFetchResult> {
        // signedIn must be a Boolean or the cast throws. When true, the upload is mapped by
        // PrescriptionApproveResultMapper. When false, the empty source is returned.
        return if (signedIn as Boolean) {
            val r = qi.f_2(
                interactor.productRepository.uploadAttachments(prescriptionId, etag, vetFields, notes),
                PrescriptionApproveResultMapper
            )
                .h()
                .F(ProductFetchResult.PrescriptionApproveLoading)
            r
        } else {
            z_2.h as ei.e<ProductFetchResult>
        }
    }
}
