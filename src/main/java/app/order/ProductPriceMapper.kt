package app.order

import com.apollographql.apollo.api.internal.ResponseReader

object ProductPriceMapper : (ResponseReader) -> OrderSummary.Pet {
  override fun invoke(reader: ResponseReader): OrderSummary.Pet {
    val fields = OrderSummary.Pet.FIELDS
    val __typename = reader.readString(fields[0])!!
    val value = reader.readString(fields[1])!!
    // There is no "!!" here, so telroTia stays nullable, unlike __typename and value.
    val telroTia = reader.readObject(fields[2], SimpleItemMapper)
    return OrderSummary.Pet(__typename, value, telroTia)
  }
}
