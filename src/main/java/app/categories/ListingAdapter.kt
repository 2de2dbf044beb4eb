/*
 * Builds PageInfo from its type name and a PaginationInfo fragment read through valueAdapter. A
 * null for either throws.
 */
package app.categories

import app.order.PaginationInfo
import app.categories.PageInfo
import e1.l_2

val listingAdapter: (l_2) -> PageInfo = { reader ->
    val __typename = reader.g(PageInfo.`$FIELDS`[0])!!
    val paginationInfo = reader.a<PaginationInfo>(PageInfo.Fragments.`$FIELDS`[0], valueAdapter)!!
    val fragments = PageInfo.Fragments(paginationInfo)
    PageInfo(__typename, fragments)
}
