package app.order

import e1.l_2

object ProductPriceMapper : (l_2) -> OrderSummary.Pet {
  override fun invoke(reader: l_2): OrderSummary.Pet {
    val fields = OrderSummary.Pet.FIELDS
    val __typename = reader.g(fields[0])!!
    val value = reader.g(fields[1])!!
    // There is no "!!" here, so telroTia stays nullable, unlike __typename and value.
    val telroTia = reader.b(fields[2], SimpleItemMapper)
    return OrderSummary.Pet(__typename, value, telroTia)
  }
}
