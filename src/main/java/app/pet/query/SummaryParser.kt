/*
 * Wraps PaginationInfo.map as a function value, so it can be passed as a parser.
 */
package app.pet.query

import app.order.PaginationInfo
import com.apollographql.apollo.api.internal.ResponseReader
import e1.l_2
import ei.*

object SummaryParser : Function1<l_2,PaginationInfo> {
  override fun invoke(reader: l_2): PaginationInfo {
    return PaginationInfo.map(reader)
  }
}
