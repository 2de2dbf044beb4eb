/*
 * Builds ProductSearchQuery.PageInfo from a reader, pairing the required typename with a
 * PaginationInfo fragment parsed by imageAdapter; a null from either read throws
 * NullPointerException.
 */
package app.categories

import app.categories.ProductSearchQuery.PageInfo
import app.order.PaginationInfo
import com.apollographql.apollo.api.internal.ResponseReader

// Reads a PagedQuery page info together with its PaginationInfo fragment.
object ProductFragmentReader : Function1<ResponseReader, PageInfo> {
    override fun invoke(reader: ResponseReader): PageInfo =
        PageInfo(
            reader.readString(PageInfo.FIELDS[0])!!,
            PageInfo.Fragments(reader.readFragment<PaginationInfo>(PageInfo.Fragments.FIELDS[0], imageAdapter)!!)
        )

}
