/*
 * Runs three GraphQL queries through the Apollo client and turns the first response of each into a
 * Single. Each method wraps its query with Rx3Apollo, converts it to a buffered Flowable, and maps
 * the response with a result mapper. An error mapper turns failures into a value, and only the
 * first item is kept. The category mapping and its error fallback live here; the other two queries
 * use mappers from app.mappers.
 */
package app.billing

import app.mapping.toResult
import app.apollo.ApolloClientFactory
import app.categories.GetProductCategoriesQuery
import app.categories.ProductItemsSearchQuery
import app.categories.ProductSearchQuery
import app.input.AttributeFilterType
import app.input.CatalogFiltersType
import app.input.FacetFilterType
import app.input.ItemCategory
import app.mapper3.ModelMappers
import app.mappers.ProductItemsErrorMapper
import app.mappers.ProductItemsResultMapper
import app.mappers.ProductSearchErrorMapper
import app.mappers.ProductSearchResultMapper
import app.order.api.OrderApi
import app.product.AttributeFilterTypeData
import app.product.FacetData
import app.product.FacetValueData
import app.product.PrescriptionType
import app.product.ProductCategoryData
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx3.Rx3Apollo
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import result.Result
import w1.b_2
import ei.*

class BillingRepository(private val client: ApolloClientFactory) : OrderApi {

    override fun getPrescriptions(): Single<Result<List<ProductCategoryData>>> {
        val responses = Rx3Apollo.from(client.apolloClient.query(GetProductCategoriesQuery())).toFlowable(BackpressureStrategy.BUFFER)
        // Because map comes before onErrorReturn, errors thrown inside PurchaseMapper also become
        // Result.Failure; the Single fails only when firstOrError sees the stream complete with no
        // item.
        return responses.map(PurchaseMapper).onErrorReturn(ErrorMapper).firstOrError()
    }

    override fun createPrescriptions(
        productId: String,
        query: String?,
        filters: List<AttributeFilterTypeData>?
    ): Single<*> {
        val apolloClient = client.apolloClient
        // Missing values are sent as undefined inputs.
        val skuInput = query?.let { Input.fromNullable(it) } ?: Input.absent()
        // A null list is absent, but an empty list is still sent; e.g. filters = [] gives
        // Input.fromNullable(emptyList()).
        val attributeFilterInput = filters
            ?.map { AttributeFilterType(it.parentId, it.id) }
            ?.let { Input.fromNullable(it) }
            ?: Input.absent()
        val responses = Rx3Apollo.from(
            apolloClient.query(ProductItemsSearchQuery(productId, attributeFilterInput, skuInput))
        ).toFlowable(BackpressureStrategy.BUFFER)
        return responses.map(ProductItemsResultMapper).onErrorReturn(ProductItemsErrorMapper).firstOrError()
    }

    override fun updateDraftOrder(
        orderUpdated: String?,
        count: String?,
        filters: Map<String, List<String>>,
        minPrice: String?
    ): Single<*> {
        // Builds one FacetFilterType per map entry, in the map's iteration order; e.g. {"color":
        // ["red","blue"], "size": []} gives two entries, the second with no values.
        val facetFilters = ArrayList<FacetFilterType>()
        for ((facetId, valueIds) in filters) {
            facetFilters.add(FacetFilterType(facetId, valueIds))
        }
        // Arguments go in order: orderUpdated, a CatalogFiltersType of count and the facet list,
        // the fixed value 20, then minPrice.
        val searchQuery = ProductSearchQuery(
            Input.optional(orderUpdated),
            Input.optional(
                CatalogFiltersType(
                    Input.optional(count),
                    Input.optional(facetFilters.toList())
                )
            ),
            Input.optional(20),
            Input.optional(minPrice)
        )
        val responses = Rx3Apollo.from(client.apolloClient.query(searchQuery)).toFlowable(BackpressureStrategy.BUFFER)
        return responses.map(ProductSearchResultMapper).onErrorReturn(ProductSearchErrorMapper).firstOrError()
    }

    private object PurchaseMapper : Function<Response<GetProductCategoriesQuery.Data>,
        Result<List<ProductCategoryData>>> {

        override fun apply(response: Response<GetProductCategoriesQuery.Data>)
                : Result<List<ProductCategoryData>> {

            // Categories with no facets are dropped before mapping; if response.data is null,
            // categories is null and is passed to toResult as is.
            val categories = response.data?.productCategories
                ?.filter { category ->
                    category.facets.isNotEmpty()
                }
                ?.map { category ->
                    val typePreset = when (category.type) {
                        // Only these three ItemCategory values map to a known PrescriptionType;
                        // every other type becomes UNKNOWN.
                        ItemCategory.COMPOUNDED_MEDICATION -> PrescriptionType.COMPOUND
                        ItemCategory.PRESCRIPTION_MEDICATION -> PrescriptionType.STANDARD
                        ItemCategory.VET_DIET -> PrescriptionType.VET_DIET
                        else -> PrescriptionType.UNKNOWN
                    }
                    // Each FacetValueData repeats its facet's id, and null facet values become an
                    // empty list; e.g. a VET_DIET category with one facet whose values are null
                    // gives one FacetData with no values.
                    ProductCategoryData(
                        category.id,
                        category.name,
                        typePreset,
                        category.facets.map { facet ->
                            FacetData(
                                facet.id,
                                facet.name,
                                facet.values.orEmpty().map { item ->
                                    FacetValueData(facet.id, item.id, item.name)
                                }
                            )
                        }
                    )
                }
            return toResult(response, categories)
        }
    }

    // The Failure carries an empty list, so callers of getPrescriptions still receive a list on
    // error.
    private object ErrorMapper: Function<Throwable, Result<List<ProductCategoryData>>> {
        override fun apply(throwable: Throwable): Result<List<ProductCategoryData>> =
            Result.Failure(throwable, emptyList())
    }
}
