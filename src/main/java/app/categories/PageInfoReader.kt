/*
 * Builds a PageInfo from the response: the typename from its first field, then the pagination
 * fragment parsed by PaginationInfo.fromReader. A null for either throws NullPointerException
 * through the !! asserts.
 */
package app.categories

import app.order.PaginationInfo
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads the pageInfo of SearchProductsQuery: its typename and the PaginationInfo fragment.
 */
object PageInfoReader : (ResponseReader) -> SearchProductsQuery.PageInfo {
    override fun invoke(reader: ResponseReader): SearchProductsQuery.PageInfo =
        SearchProductsQuery.PageInfo(
            reader.readString(SearchProductsQuery.PageInfo.FIELDS[0])!!,
            SearchProductsQuery.PageInfo.Fragments(
                reader.readFragment(SearchProductsQuery.PageInfo.Fragments.FIELDS[0]) { PaginationInfo.fromReader(it) }!!
            )
        )
}
