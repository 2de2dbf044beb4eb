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
import ei.p_2
import io.reactivex.rxjava3.functions.Function
import ni.f0_2
import ni.l_2
import ni.y_2
import result.Result
import w1.b_2

class BillingRepository(private val client: ApolloClientFactory) : OrderApi {

    override fun getPrescriptions(): p_2<Result<List<ProductCategoryData>>> {
        // Results pass through PurchaseMapper; ErrorMapper turns a Throwable into a Failure with
        // an empty list.
        val responses = b_2.a(client.apolloClient.b(GetProductCategoriesQuery())).c()
        return l_2(f0_2(y_2(responses, PurchaseMapper), ErrorMapper))
    }

    override fun createPrescriptions(
        productId: String,
        query: String?,
        filters: List<AttributeFilterTypeData>?
    ): p_2<Result<Any>> {
        val apolloClient = client.apolloClient
        // Missing values are sent as undefined inputs.
        val skuInput = query?.let { Input.fromNullable(it) } ?: Input.absent()
        // A null filter list is sent as undefined, but an empty list is sent as a defined, empty
        // input.
        val attributeFilterInput = filters
            ?.map { AttributeFilterType(it.parentId, it.id) }
            ?.let { Input.fromNullable(it) }
            ?: Input.absent()
        // Argument order is product id, attribute filters, then the text from query.
        val responses = b_2.a(
            apolloClient.b(ProductItemsSearchQuery(productId, attributeFilterInput, skuInput))
        ).c()
        return l_2(f0_2(y_2(responses, ProductItemsResultMapper), ProductItemsErrorMapper))
    }

    override fun updateDraftOrder(
        orderUpdated: String?,
        count: String?,
        filters: Map<String, List<String>>,
        minPrice: String?
    ): p_2<Result<Any>> {
        val facetFilters = ArrayList<FacetFilterType>()
        // Each map entry becomes one facet filter; an empty map sends an empty facet list.
        for ((facetId, valueIds) in filters) {
            facetFilters.add(FacetFilterType(facetId, valueIds))
        }
        // The third argument is always the constant 20, whatever the caller passes; nullable
        // strings go through as given.
        val searchQuery = ProductSearchQuery(
            Input.c(orderUpdated),
            Input.c(
                CatalogFiltersType(
                    Input.c(count),
                    Input.c(facetFilters.toList())
                )
            ),
            Input.c(20),
            Input.c(minPrice)
        )
        val responses = b_2.a(client.apolloClient.b(searchQuery)).c()
        return l_2(f0_2(y_2(responses, ProductSearchResultMapper), ProductSearchErrorMapper))
    }

    private object PurchaseMapper : Function<Response<GetProductCategoriesQuery.Data>,
        Result<List<ProductCategoryData>>> {

        override fun apply(response: Response<GetProductCategoriesQuery.Data>)
                : Result<List<ProductCategoryData>> {

            // A null body or category list yields null categories for ModelMappers.toResult;
            // categories without facets are dropped.
            val categories = response.data?.productCategories
                ?.filter { category ->
                    category.facets.isNotEmpty()
                }
                ?.map { category ->
                    val typePreset = when (category.type) {
                        ItemCategory.compound_preset -> PrescriptionType.COMPOUND
                        ItemCategory.topical_product_preset -> PrescriptionType.STANDARD
                        ItemCategory.prescription_diet_preset -> PrescriptionType.VET_DIET
                        else -> PrescriptionType.UNKNOWN
                    }
                    // Each facet value repeats its parent facet id alongside its own id and name.
                    ProductCategoryData(
                        category.id,
                        category.name,
                        typePreset,
                        category.facets.map { facet ->
                            FacetData(
                                facet.id,
                                facet.name,
                                facet.values.map { item ->
                                    FacetValueData(facet.id, item.id, item.name)
                                }
                            )
                        }
                    )
                }
            return toResult(response, categories)
        }
    }

    /**
     * Any failure becomes a Failure with an empty category list rather than a thrown error.
     */
    private object ErrorMapper: Function<Throwable, Result<List<ProductCategoryData>>> {
        override fun apply(throwable: Throwable): Result<List<ProductCategoryData>> =
            Result.Failure(throwable, emptyList())
    }
}
