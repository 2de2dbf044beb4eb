package app.product2

import api.ApiService
import auth4.SessionManager
import app.product.fetch.ProductFetchResult
import app.product3.FetchProductCategoriesAction
import app.product3.FetchProductItemsAction
import app.product3.FetchProductTypeAction
import data.catalog.AttributeFilterKey
import ei.i_2
import hi.f_2
import ni.m0_2
import ni.z_2

/**
 * Each transformer below turns an action stream into fetch results. Every path checks the session
 * before calling productRepository.
 */
internal class ProductInteractor(
    val productRepository: ApiService,
    val sessionManager: SessionManager,
) {

    // Observe the products
    @Suppress("UNCHECKED_CAST")
    fun observeProducts(): ei.e<ProductFetchResult> {
            // isSignedIn() is called once, when observeProducts runs, and that single value drives
            // the branch.
            return m0_2(sessionManager.isSignedIn())
                .K { isSignedIn: Boolean ->
                    if (isSignedIn) {
                        // Categories come from getPrescriptions and go through StateMapper. The
                        // Loading result is handed to F.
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
    fun observeProductsFor(productId: String, productCategoryId: String?, filters: List<AttributeFilterKey>?): ei.e<ProductFetchResult> {
        // Follows the same shape as observeProducts. A null productCategoryId or null filters are
        // passed to createOrder as given.
        return m0_2(sessionManager.isSignedIn())
            .K { isSignedIn: Boolean ->
                if (isSignedIn) {
                    qi.f_2(productRepository.createOrder(productId, productCategoryId, filters), ProductResultMapper).h()
                        .F(ProductFetchResult.FetchProductItemsLoading)
                } else {
                    // This is the same signed-out source as observeProducts. The cast only
                    // satisfies the declared type.
                    z_2.h as ei.e<ProductFetchResult>
                }
            }
    }

    /**
     * Built during construction with this. The constructor properties it reads are already
     * assigned, because primary-constructor parameters are set first.
     */
    val sessionStateTransformer = SessionStateTransformer(this)

    class SessionStateTransformer(
        private val interactor: ProductInteractor,
    ) : i_2<FetchProductCategoriesAction, ProductFetchResult> {
        override fun a(observable: ei.e<FetchProductCategoriesAction>): ek.a_2<ProductFetchResult> {
            // The action's contents are never read. Every action leads to a new observeProducts
            // call.
            return observable.K(SessionStateMapper(this))
        }

        class SessionStateMapper(
            private val transformer: SessionStateTransformer,
        ) : f_2<FetchProductCategoriesAction, ei.e<ProductFetchResult>> {
            override fun c(action: FetchProductCategoriesAction): ei.e<ProductFetchResult> {
                return transformer.interactor.observeProducts()
            }
        }
    }

    val prescriptionApproveTransformer = PrescriptionApproveTransformer(this)

    class PrescriptionApproveTransformer(
        private val interactor: ProductInteractor,
    ) : i_2<FetchProductTypeAction, ProductFetchResult> {
        override fun a(observable: ei.e<FetchProductTypeAction>): ek.a_2<ProductFetchResult> {
            return observable.K(PrescriptionApproveMapper(this))
        }

        class PrescriptionApproveMapper(
            private val transformer: PrescriptionApproveTransformer,
        ) : f_2<Any, ei.e<ProductFetchResult>> {
            /**
             * This takes Any, so an action that is not a FetchProductTypeAction throws
             * ClassCastException.
             */
            override fun c(action: Any): ei.e<ProductFetchResult> {
                val approveAction = action as FetchProductTypeAction
                val interactor = transformer.interactor
                // The action's fields are reused: query is the prescription id, productCategoryId
                // the etag, filters the vet fields and cursor the notes.
                val prescriptionId = approveAction.query
                val etag = approveAction.productCategoryId
                val vetFields = approveAction.filters
                val notes = approveAction.cursor
                // Unlike observeProducts, the sign-in value goes through n() and reaches
                // SignedInPrescriptionMapper, which casts it to Boolean.
                return interactor.sessionManager.isSignedIn().n()
                    .K(SignedInPrescriptionMapper(interactor, prescriptionId, etag, vetFields, notes))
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
    ) : i_2<FetchProductItemsAction, ProductFetchResult> {
        override fun a(observable: ei.e<FetchProductItemsAction>): ek.a_2<ProductFetchResult> {
            return observable.K(ProductSearchMapper(this))
        }

        /**
         * Mapper for product search
         */
        class ProductSearchMapper(
            private val transformer: ProductSearchTransformer,
        ) : f_2<Any, ei.e<ProductFetchResult>> {
            override fun c(action: Any): ei.e<ProductFetchResult> {
                // The cast throws for any other action type.
                val searchAction = action as FetchProductItemsAction
                val interactor = transformer.interactor
                val productId = searchAction.productId
                val attributes = searchAction.attributes
                val filters = searchAction.cursor
                // attributes is passed as productCategoryId, and cursor as filters.
                return interactor.observeProductsFor(productId, attributes, filters)
            }
        }
    }
}
