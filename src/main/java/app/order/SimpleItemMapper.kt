package app.order

import e1.l_2

object SimpleItemMapper : (l_2) -> OrderSummary.TelroTia {
  override fun invoke(reader: l_2): OrderSummary.TelroTia {
    val fields = OrderSummary.TelroTia.FIELDS
    // Both values are forced with "!!", so a null in either throws NullPointerException.
    val __typename = reader.g(fields[0])!!
    val value = reader.g(fields[1])!!
    return OrderSummary.TelroTia(__typename, value)
  }
}
