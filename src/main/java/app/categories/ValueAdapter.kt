package app.categories

import app.order.PaginationInfo
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Delegates entirely to PaginationInfo.MAPPER, giving the same result as imageAdapter.
 */
val valueAdapter: (ResponseReader) -> PaginationInfo = { reader ->
    val pageInfo = PaginationInfo.fromReader(reader)
    pageInfo
}
