package app.order

import com.apollographql.apollo.api.internal.ResponseReader
import e1.l_2
import ei.*

object ProductPriceMapper : (l_2) -> OrderSummary.Pet {
  override fun invoke(reader: l_2): OrderSummary.Pet {
    val fields = OrderSummary.Pet.FIELDS
    val __typename = reader.readString(fields[0])!!
    val value = reader.readString(fields[1])!!
    // There is no "!!" here, so telroTia stays nullable, unlike __typename and value.
    val telroTia = reader.readObject(fields[2], SimpleItemMapper)
    return OrderSummary.Pet(__typename, value, telroTia)
  }
}
