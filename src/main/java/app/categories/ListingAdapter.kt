package app.categories

import app.order.PaginationInfo
import app.categories.ProductItemsSearchQuery.PageInfo
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Wraps the PaginationInfo fragment read by valueAdapter, and both fields are required.
 */
val listingAdapter: (ResponseReader) -> PageInfo = { reader ->
    val __typename = reader.readString(PageInfo.FIELDS[0])!!
    val paginationInfo = reader.readFragment<PaginationInfo>(PageInfo.Fragments.FIELDS[0], valueAdapter)!!
    val fragments = PageInfo.Fragments(paginationInfo)
    PageInfo(__typename, fragments)
}
