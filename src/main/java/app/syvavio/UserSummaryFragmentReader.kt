/*
 * Reads a PaginationInfo by handing the given reader straight to PaginationInfo.map.
 */
package app.syvavio

import app.order.PaginationInfo
import com.apollographql.apollo.api.internal.ResponseReader

object UserSummaryFragmentReader : (ResponseReader) -> PaginationInfo {
	override fun invoke(reader: ResponseReader): PaginationInfo {
	return PaginationInfo.map(reader) }
}
