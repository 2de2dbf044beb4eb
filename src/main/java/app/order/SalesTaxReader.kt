/*
 * Builds an order Line from a required typename and a required fragment. AccountDetailsReader
 * parses the fragment, which is then cast to OrderLineDetails and wrapped in Fragments.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader
import functional.Function1

object SalesTaxReader : Function1<ResponseReader, OrderDetails.Line> {
  override fun apply(reader: ResponseReader): OrderDetails.Line {
    return OrderDetails.Line(
        reader.readString(OrderDetails.Line.fields[0],)!!,
        OrderDetails.Line.Fragments(reader.readFragment(OrderDetails.Line.Fragments.fields[0],AccountDetailsReader)!! as OrderLineDetails)

    )
  }
}
