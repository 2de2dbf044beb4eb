/*
 * Turns an Apollo productSearch response into a Result holding one page of products plus the
 * search's suggestions, for use as an RxJava Function. Each edge node becomes a ProductTypeData
 * carrying its minimum and maximum prices through toMoneyData.
 */
package app.mappers

import app.categories.ProductSearchQuery
import app.mapping.toMoneyData
import app.mapping.toResult
import app.product.ProductTypeCountableData
import app.product.ProductTypeData
import com.apollographql.apollo.api.Response
import io.reactivex.rxjava3.functions.Function
import result.Result

/**
 * Maps a productSearch response to one page of products. A null productSearch gives a Failure
 * through toResult. A product with no inStock value counts as out of stock.
 */
object ProductSearchResultMapper :
    Function<Response<ProductSearchQuery.Data>, Result<ProductTypeCountableData>> {

    override fun apply(response: Response<ProductSearchQuery.Data>): Result<ProductTypeCountableData> {
        val search = response.data?.productSearch
        val page = search?.let {
            // pageInfo and its paginationInfo fragment are read without null checks, unlike each
            // node's optional prices.
            val paginationInfo = it.pageInfo.fragments.paginationInfo
            ProductTypeCountableData(
                products = it.edges.map { edge ->
                    val node = edge.node
                    // A price stays null when prices, its min or max entry, or that entry's money
                    // fragment is missing.
                    ProductTypeData(
                        node.id,
                        node.name,
                        node.inStock == true,
                        node.thumbnailUrl,
                        node.prices?.min?.fragments?.money?.toMoneyData(),
                        node.prices?.max?.fragments?.money?.toMoneyData()
                    )
                },
                cursor = paginationInfo.endCursor,
                hasNextPage = paginationInfo.hasNextPage,
                suggestions = it.suggestions
            )
        }
        return toResult(response, page)
    }
}
