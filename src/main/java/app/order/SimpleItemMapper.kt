/*
 * Reads an OrderSummary.Kind from FIELDS by position: a required __typename and a required value
 * string, and !! throws if either is null.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader
import e1.l_2

object SimpleItemMapper : (ResponseReader) -> OrderSummary.Kind {
  override fun invoke(reader: ResponseReader): OrderSummary.Kind {
    val fields = OrderSummary.Kind.FIELDS
    val __typename = reader.readString(fields[0])!!
    val value = reader.readString(fields[1])!!
    return OrderSummary.Kind(__typename, value)
  }
}
