/*
 * Adapts DeclineReasonMapper to list items, so readList builds one RxRequestDeclineReason for each
 * element of rxRequestDeclineReasons.
 */
package app.prescription3

import com.apollographql.apollo.api.internal.ResponseReader
import app.prescription3.GetDeclineReasonsQuery.RxRequestDeclineReason

object DeclineReasonElementMapper : (ResponseReader.ListItemReader) -> RxRequestDeclineReason {
  override fun invoke(reader: ResponseReader.ListItemReader): RxRequestDeclineReason = reader.readObject(DeclineReasonMapper)
}
