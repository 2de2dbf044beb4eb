/*
 * Turns an Apollo productItemsSearch response into a Result holding one page of product item
 * types, for use as an RxJava Function. Each edge node becomes a ProductItemTypeData whose clinic
 * price and attributes go through toMoneyData and toAttributeTypeData. The page and the response
 * are then handed together to toResult.
 */
package app.mappers

import app.categories.ProductItemsSearchQuery
import app.mapping.toMoneyData
import app.mapping.toResult
import app.product.ProductItemTypeCountableData
import app.product.ProductItemTypeData
import com.apollographql.apollo.api.Response
import io.reactivex.rxjava3.functions.Function
import result.Result

/**
 * Maps a productItemsSearch response to one page of product items. A null productItemsSearch
 * gives a Failure through toResult; null items leave the list, count and cursor null, and the page
 * then has no next page.
 */
object ProductItemsResultMapper :
    Function<Response<ProductItemsSearchQuery.Data>, Result<ProductItemTypeCountableData>> {

    override fun apply(response: Response<ProductItemsSearchQuery.Data>): Result<ProductItemTypeCountableData> {
        val search = response.data?.productItemsSearch
        val page = search?.let {
            // Read once so that endCursor and hasNextPage come from the same pageInfo; if any
            // level is missing, the cursor is null and hasNextPage is false.
            val paginationInfo = it.items?.pageInfo?.fragments?.paginationInfo
            ProductItemTypeCountableData(
                productItemTypes = it.items?.edges?.map { edge ->
                    val node = edge.node
                    // node.id is asserted non-null, so a node without an id throws
                    // NullPointerException out of apply; item attributes that lack their fragment
                    // are dropped by mapNotNull.
                    ProductItemTypeData(
                        node.id!!,
                        node.name,
                        node.partNumber,
                        node.inStock,
                        node.thumbnailUrl,
                        node.wholesaleDosage,
                        node.prices?.clinicPrice?.fragments?.money?.toMoneyData(),
                        node.attributes?.mapNotNull { attribute ->
                            attribute.fragments?.attributes?.toAttributeTypeData()
                        }
                    )
                },
                attributes = it.attributes?.map { attribute ->
                    attribute.fragments.attributes.toAttributeTypeData()
                },
                totalCount = it.items?.totalCount,
                endCursor = paginationInfo?.endCursor,
                hasNextPage = paginationInfo?.hasNextPage ?: false
            )
        }
        return toResult(response, page)
    }
}
