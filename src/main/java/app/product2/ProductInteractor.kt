/*
 * Builds reactive flows that fetch prescriptions, create orders and upload approval attachments
 * through ApiService. Each flow is gated on the sign-in state from SessionManager. Three
 * transformers turn streams of user actions into streams of ProductFetchResult. Each uses
 * switchMap, so a new action cancels the inner flow of the one before it. Replies are mapped by
 * StateMapper, ProductResultMapper and SignedInPrescriptionMapper. observeProductsFor and the
 * approval path emit an idle or loading item before the network reply.
 */
package app.product2

import api.ApiService
import auth4.SessionManager
import app.product.fetch.ProductFetchResult
import app.product3.FetchProductCategoriesAction
import app.product3.FetchProductItemsAction
import app.product3.FetchProductTypeAction
import data.catalog.AttributeFilterType
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.functions.Function
import org.reactivestreams.Publisher
import ei.*
import ni.m0_2
import ni.z_2

class ProductInteractor(
    val productRepository: ApiService,
    val sessionManager: SessionManager,
) {

    // Observe the products
    @Suppress("UNCHECKED_CAST")
    fun observeProducts(): ei.e<ProductFetchResult> {
            return m0_2(sessionManager.isSignedIn())
                .K { isSignedIn: Boolean ->
                    if (isSignedIn) {
                        qi.f_2(productRepository.getPrescriptions(), StateMapper).h()
                            .F(ProductFetchResult.FetchProductCategoriesLoading)
                    } else {
                        // Nothing is emitted while signed out
                        z_2.h as ei.e<ProductFetchResult>
                    }
                }
    }

    // Observe the products based on the attributes
    @Suppress("UNCHECKED_CAST")
    fun observeProductsFor(productId: String, productCategoryId: String?, filters: List<AttributeFilterType>?): Flowable<ProductFetchResult> {
        // take(1) uses only the first sign-in value, so a later sign-in or sign-out does not
        // restart or cancel this request.
        return sessionManager.isSignedIn().take(1)
            .switchMap { isSignedIn: Boolean ->
                if (isSignedIn) {
                    // Emits FetchProductCategoriesIdle first, then the single Success or Failure
                    // result mapped from createOrder.
                    productRepository.createOrder(productId, productCategoryId, filters).map(ProductResultMapper).toFlowable()
                        .startWithItem(ProductFetchResult.FetchProductCategoriesIdle)
                } else {
                    // While signed out, this flow neither emits nor completes.
                    Flowable.never<ProductFetchResult>()
                }
            }
    }

    /**
     * Built once per interactor and bound to it, so every flow it produces uses this interactor's
     * repository and session.
     */
    val sessionStateTransformer = SessionStateTransformer(this)

    class SessionStateTransformer(
        private val interactor: ProductInteractor,
    ) : FlowableTransformer<FetchProductCategoriesAction, ProductFetchResult> {
        override fun apply(observable: Flowable<FetchProductCategoriesAction>): Publisher<ProductFetchResult> {
            // switchMap drops the previous products flow whenever a new action arrives. The
            // action's own content is never read.
            return observable.switchMap(SessionStateMapper(this))
        }

        class SessionStateMapper(
            private val transformer: SessionStateTransformer,
        ) : Function<FetchProductCategoriesAction, Flowable<ProductFetchResult>> {
            override fun apply(action: FetchProductCategoriesAction): Flowable<ProductFetchResult> {
                return transformer.interactor.observeProducts()
            }
        }
    }

    /**
     * Bound to this interactor like sessionStateTransformer.
     */
    val prescriptionApproveTransformer = PrescriptionApproveTransformer(this)

    class PrescriptionApproveTransformer(
        private val interactor: ProductInteractor,
    ) : FlowableTransformer<FetchProductTypeAction, ProductFetchResult> {
        override fun apply(observable: Flowable<FetchProductTypeAction>): Publisher<ProductFetchResult> {
            // Each new approval action cancels the upload still running for the previous one.
            return observable.switchMap(PrescriptionApproveMapper(this))
        }

        class PrescriptionApproveMapper(
            private val transformer: PrescriptionApproveTransformer,
        ) : Function<Any, Flowable<ProductFetchResult>> {
            override fun apply(action: Any): Flowable<ProductFetchResult> {
                val approveAction = action as FetchProductTypeAction
                val interactor = transformer.interactor
                // Action fields are reused under other names: query is the prescription id,
                // productCategoryId the etag, filters the vet fields and cursor the notes. A
                // repeated equal sign-in value does not restart the upload.
                val prescriptionId = approveAction.query
                val etag = approveAction.productCategoryId
                val vetFields = approveAction.filters
                val notes = approveAction.cursor
                // Unlike observeProducts, the sign-in value goes through distinctUntilChanged() and reaches
                // SignedInPrescriptionMapper, which casts it to Boolean.
                return interactor.sessionManager.isSignedIn().distinctUntilChanged()
                    .switchMap(SignedInPrescriptionMapper(interactor, prescriptionId, etag, vetFields, notes))
            }
        }
    }

    // Transformer for product search
    val productSearchTransformer = ProductSearchTransformer(this)

    /**
     * Transformer for product search
     */
    class ProductSearchTransformer(
        private val interactor: ProductInteractor,
    ) : FlowableTransformer<FetchProductItemsAction, ProductFetchResult> {
        override fun apply(observable: Flowable<FetchProductItemsAction>): Publisher<ProductFetchResult> {
            // A new search action cancels the search still running for the previous one.
            return observable.switchMap(ProductSearchMapper(this))
        }

        /**
         * Mapper for product search
         */
        class ProductSearchMapper(
            private val transformer: ProductSearchTransformer,
        ) : Function<Any, Flowable<ProductFetchResult>> {
            /**
             * Delegates to observeProductsFor, so only the first sign-in value decides whether the
             * search runs.
             */
            override fun apply(action: Any): Flowable<ProductFetchResult> {
                val searchAction = action as FetchProductItemsAction
                val interactor = transformer.interactor
                val productId = searchAction.productId
                val attributes = searchAction.attributes
                val filters = searchAction.cursor
                // cursor is passed as productCategoryId, and attributes as filters.
                return interactor.observeProductsFor(productId, filters, attributes)
            }
        }
    }

    /** The product categories, under the names the product search reads them by. */
    val categoryStore get() = this

    /**
     * Keeps only the success items of observeProducts and unwraps their category lists. Loading
     * and error items are dropped.
     */
    fun observeFilteredSubcategories(): Flowable<List<data.catalog.ProductCategory>> =
        observeProducts().ofType(ProductFetchResult.FetchProductCategoriesSuccess::class.java).map { it.categories }
}
