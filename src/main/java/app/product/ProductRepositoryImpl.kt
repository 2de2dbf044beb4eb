/*
 * Connects the remote order API and the local draft order store to the catalog types, converting
 * each transport Data object into its catalog counterpart. getPrescriptions fetches categories,
 * converts them and writes them to the store with setDraftLines, while observePrescriptions reads
 * the store through observeDraftLines. createOrder and uploadAttachments each make one remote call
 * and convert the reply with a private mapper object. Each success/failure conversion passes a
 * failure on via cast().
 */
package app.product

import api.ApiService
import app.order.api.DraftOrderStore
import app.order.api.OrderApi
import data.catalog.AttributeFilterType
import data.catalog.FacetValue
import data.catalog.Facet
import data.catalog.ProductCategory
import data.catalog.ProductItemType
import data.catalog.ProductItemTypeCountable
import data.catalog.ProductTypeCountable
import data.catalog.ProductVariantSummary
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import result.Result
import stock.ProductKind
import ei.*

internal class ProductRepositoryImpl(
    private val cache: DraftOrderStore,
    private val remote: OrderApi
) : ApiService {

    // Starts no remote call; in this class categories enter the store only through setDraftLines
    // in getPrescriptions.
    override fun observePrescriptions(): Flowable<List<ProductCategory>> =
        cache.observeDraftLines()

    // Built on getPrescriptions, so its store write applies here too, combined with
    // ResultCallableMapper and saveDraftOrder.
    override fun getAuthState(): ei.a_2 =
        qi.c_2(getPrescriptions(), ResultCallableMapper)
            .f(cache.saveDraftOrder())
            .i(yi.a_2.b)

    // Only the store's save, without the fetch that getAuthState adds.
    override fun getAuthStateUpdates(): Completable =
        cache.saveDraftOrder()

    // A success is written to the store and then emitted; a failure leaves the store untouched.
    override fun getPrescriptions(): ei.p_2<Result<List<ProductCategory>>> =
        qi.f_2(
            remote.getPrescriptions(),
            hi.f_2<Result<List<ProductCategoryData>>, Result<List<ProductCategory>>> { result ->
                when (result) {
                    is Result.Success -> {
                        // Each FacetValue takes parentId from its enclosing facet's id, not from
                        // the value's own parentId field.
                        val mapped = result.value.map { categoryDto ->
                            ProductCategory(
                                id = categoryDto.id,
                                name = categoryDto.name,
                                type = when (categoryDto.type) {
                                    // One-to-one by name, e.g. COMPOUND becomes
                                    // ProductKind.COMPOUND; only UNKNOWN reaches else.
                                    PrescriptionType.STANDARD -> ProductKind.STANDARD
                                    PrescriptionType.COMPOUND -> ProductKind.COMPOUND
                                    PrescriptionType.VET_DIET -> ProductKind.VET_DIET
                                    else -> ProductKind.UNKNOWN
                                },
                                facets = categoryDto.facets.map { facetDto ->
                                    Facet(
                                        id = facetDto.id,
                                        name = facetDto.name,
                                        values = facetDto.values.map { valueDto ->
                                            FacetValue(
                                                parentId = facetDto.id,
                                                id = valueDto.id,
                                                name = valueDto.name
                                            )
                                        }
                                    )
                                }
                            )
                        }
                        // Written once per successful reply, before the result reaches
                        // subscribers.
                        cache.setDraftLines(mapped)
                        Result.Success(mapped)
                    }
                    is Result.Failure -> result.cast()
                }
            }
        ).g(yi.a_2.b)

    // Each filter keeps its parentId and id; a null list stays null, not empty. The reply is cast
    // to its Data page and converted by ProductItemsSearchMapper.
    override fun createOrder(
        productId: String,
        secondId: String?,
        attributes: List<AttributeFilterType>?
    ): Single<Result<ProductItemTypeCountable>> =
        (remote.createPrescriptions(
                productId, secondId,
                attributes?.map { AttributeFilterTypeData(it.parentId, it.id) }
            ) as Single<Result<ProductItemTypeCountableData>>).map(
            ProductItemsSearchMapper
        ).g(yi.a_2.b)

    // Ids, filters and token pass unchanged to updateDraftOrder; ProductTypeCountableMapper
    // converts the reply.
    override fun uploadAttachments(
        firstId: String?,
        secondId: String?,
        filters: Map<String, List<String>>,
        token: String?
    ): Single<Result<ProductTypeCountable>> =
        (remote.updateDraftOrder(firstId, secondId, filters, token) as Single<Result<ProductTypeCountableData>>).map(
            ProductTypeCountableMapper
        ).g(yi.a_2.b)

    // --- INNER OBJECTS ---

    private object ProductItemsSearchMapper :
        Function<Result<ProductItemTypeCountableData>, Result<ProductItemTypeCountable>> {
        // Nullable lists stay null rather than empty, so a missing list remains distinct from an
        // empty one.
        override fun apply(
            result: Result<ProductItemTypeCountableData>
        ): Result<ProductItemTypeCountable> = when (result) {
            is Result.Success -> Result.Success(
                ProductItemTypeCountable(
                    productItemTypes = result.value.productItemTypes?.map {
                        // Positional, so order must match the ProductItemType constructor;
                        // clinicPrice is converted only when present.
                        ProductItemType(
                            it.id, it.name, it.partNumber, it.inStock,
                            it.thumbnailUrl,
                            it.wholesaleDosage, it.clinicPrice?.toMoney(),
                            it.attributes?.map(AttributeTypeData::toProductAttribute)
                        )
                    },
                    attributes = result.value.attributes?.map { it.toProductAttribute() },
                    totalCount = result.value.totalCount,
                    endCursor = result.value.endCursor,
                    hasNextPage = result.value.hasNextPage
                )
            )
            is Result.Failure -> result.cast()
        }
    }

    private object ResultCallableMapper :
        Function<Result<List<ProductCategory>>, Completable> {
        /**
         * Wraps the result, success or failure alike, in a ResultCallable that returns it
         * unchanged.
         */
        override fun apply(
            t: Result<List<ProductCategory>>
        ): ei.a_2 = ei.a_2.d(ResultCallable<Any>(t))
    }

    private object ProductTypeCountableMapper :
        hi.f_2<Result<ProductTypeCountableData>, Result<ProductTypeCountable>> {
        /**
         * Products is non-null, so an empty page maps to an empty list; cursor, hasNextPage and
         * suggestions are copied as is.
         */
        override fun c(
            result: Result<ProductTypeCountableData>
        ): Result<ProductTypeCountable> = when (result) {
            is Result.Success -> Result.Success(
                ProductTypeCountable(
                    products = result.value.products.map {
                        // Positional order must match ProductVariantSummary; a null minPrice or
                        // maxPrice stays null.
                        ProductVariantSummary(
                            it.id, it.name, it.inStock, it.thumbnailImageUrl,
                            it.minPrice?.toMoney(),
                            it.maxPrice?.toMoney()
                        )
                    },
                    cursor = result.value.cursor,
                    hasNextPage = result.value.hasNextPage,
                    suggestions = result.value.suggestions
                )
            )
            is Result.Failure -> result.cast()
        }
    }
}
