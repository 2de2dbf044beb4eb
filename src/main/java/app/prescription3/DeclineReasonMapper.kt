/*
 * Builds an RxRequestDeclineReason from __typename, id and display by FIELDS index; each !! throws
 * NullPointerException when that field reads as null.
 */
package app.prescription3

import com.apollographql.apollo.api.internal.ResponseReader
import app.prescription3.GetDeclineReasonsQuery.RxRequestDeclineReason

object DeclineReasonMapper : (ResponseReader) -> RxRequestDeclineReason {
  override fun invoke(reader: ResponseReader): RxRequestDeclineReason = RxRequestDeclineReason(reader.readString(RxRequestDeclineReason.FIELDS[0])!!,
      reader.readInt(RxRequestDeclineReason.FIELDS[1])!!,
      reader.readString(RxRequestDeclineReason.FIELDS[2])!!)
}
