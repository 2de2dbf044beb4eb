package app.categories

import app.order.PaginationInfo
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Gives the same mapping as valueAdapter, without the local variable.
 */
val imageAdapter: (ResponseReader) -> PaginationInfo = { reader ->
    PaginationInfo.fromReader(reader)
}
