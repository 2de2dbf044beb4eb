/*
 * Reads the rxRequestDeclineReasons list through DeclineReasonElementMapper; a null list stays
 * null, while any null element makes it!! throw.
 */
package app.prescription3

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import app.prescription3.GetDeclineReasonsQuery.Data

class GetDeclineReasonsDataMapper : ResponseFieldMapper<Data> {
  override fun map(reader: ResponseReader): Data =
      Data(rxRequestDeclineReasons = reader.readList(Data.FIELDS[0], DeclineReasonElementMapper)?.map { it!! })
}
