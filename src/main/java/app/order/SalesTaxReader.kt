package app.order

import com.apollographql.apollo.api.internal.ResponseReader
import functional.Function1

/**
 * The line fragment is read with AccountDetailsReader; a missing typename or fragment throws.
 */
object SalesTaxReader : Function1<ResponseReader, OrderDetails.Line> {
  override fun apply(reader: ResponseReader): OrderDetails.Line {
    return OrderDetails.Line(
        reader.readString(OrderDetails.Line.FIELDS[0],)!!,
        OrderDetails.Line.LineFragments(reader.readFragment(OrderDetails.Line.LineFragments.FIELDS[0],AccountDetailsReader)!! as OrderLineDetails)

    )
  }
}
