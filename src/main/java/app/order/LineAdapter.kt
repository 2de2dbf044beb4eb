/*
 * Builds an OrderSummary.Line, which OrderSummaryMapper.read uses for each element of the order's
 * lines list.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader

object LineAdapter : (ResponseReader) -> OrderSummary.Line {
  override fun invoke(reader: ResponseReader): OrderSummary.Line {
    return with(OrderSummary.Line.MAPPER) {
      val field = OrderSummary.Line.FIELDS
      // Field 0 is required and asserted with !!; field 1 is optional, so pet is null when the
      // response object is null.
      OrderSummary.Line(
          reader.readString(field[0])!!,
          reader.readObject<OrderSummary.Pet>(field[1]) { ProductPriceMapper.invoke(it) }
      )
    }
  }
}
