/*
 * Wraps PaginationInfo.fromReader as a (ResponseReader) -> PaginationInfo function object, passing
 * each call straight through.
 */
package app.draftorder2

import com.apollographql.apollo.api.internal.ResponseReader
import app.order.PaginationInfo

object NestedReader : (ResponseReader) -> PaginationInfo {

    override fun invoke(reader: ResponseReader): PaginationInfo {
        return PaginationInfo.fromReader(reader)
    }

}
