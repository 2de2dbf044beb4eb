/*
 * Converts a product search response into a Result of VariantCountableData. It flattens every
 * product's variants into one list and attaches the page's end cursor and hasNextPage flag. When
 * the data or its products are null, null is passed to DataMappers.toResult instead.
 */
package app.mapping

import app.data.VariantCountableData
import app.data.VariantSummaryData
import app.order.ProductSummary
import app.mapper3.DataMappers
import app.categories.SearchProductsQuery
import app.products.ProductsQuery
import com.apollographql.apollo.api.Response
import result.Result
import io.reactivex.rxjava3.functions.Function
import java.util.ArrayList

object ListResponseMapper : Function<Any, Result<VariantCountableData>> {

    override fun apply(o: Any): Result<VariantCountableData> {
        val response = o as Response<*>
        val data = response.data as SearchProductsQuery.Data?

        var ret: VariantCountableData? = null

        if (data != null) {
            val products = data.products

            if (products != null) {
                val variants = ArrayList<VariantSummaryData>()

                val edges = products.edges

                // Example: two edges whose products have three and zero variants yield three
                // entries. A product with a null variants list contributes none.
                for (edge in edges) {
                    val node = edge.node.fragments.productSummary
                    val nodeVariants: Iterable<ProductSummary.ProductSummaryVariant?>? = node.variants

                    if (nodeVariants != null) {
                        for (nodeVariant in nodeVariants) {
                            if (nodeVariant != null) {
                                // labelActive comes from the parent product's isPublished, so all
                                // variants of one product share it.
                                val labelActive = node.isPublished
                                // A variant without a variantSummary fragment is skipped, as is a
                                // null variant.
                                val product = nodeVariant.fragments?.variantSummary ?: continue

                                variants.add(
                                    VariantSummaryData(
                                        id = product.id,
                                        sku = product.sku,
                                        name = product.name,
                                        price = product.clinicRetailPrice?.fragments?.money?.let {
                                            // price is null when clinicRetailPrice or its money
                                            // fragment is missing.
                                            DataMappers.toPrice(it)
                                        },
                                        thumbnail = product.thumbnailImageUrl,
                                        labelActive = labelActive
                                    )
                                )
                            }
                        }
                    }
                }

                val pageInfo = products.pageInfo.fragments.paginationInfo

                ret = VariantCountableData(
                    variants = variants,
                    cursor = pageInfo.endCursor,
                    hasNextPage = pageInfo.hasNextPage
                )
            }
        }
        return DataMappers.toResult(response, ret)
    }

}
