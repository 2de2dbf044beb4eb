package app.pet.query

import app.order.PaginationInfo
import com.apollographql.apollo.api.internal.ResponseReader

object SummaryParser : Function1<ResponseReader,PaginationInfo> {
  /**
   * Delegates entirely to PaginationInfo.map and adds no checks of its own.
   */
  override fun invoke(reader: ResponseReader): PaginationInfo {
    return PaginationInfo.map(reader)
  }
}
