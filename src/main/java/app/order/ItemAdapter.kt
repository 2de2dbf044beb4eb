/*
 * Builds an OrderLineDetails.Item from a reader: a required string from fields[0], then a fragment
 * read by ConditionsReader and wrapped in Item.Fragments.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader

object ItemAdapter : (ResponseReader) -> OrderLineDetails.Item {
  override fun invoke(reader: ResponseReader): OrderLineDetails.Item {
    return OrderLineDetails.Item(
        reader.readString(OrderLineDetails.Item.fields[0])!!,
        OrderLineDetails.Item.Fragments(
            reader.readFragment(OrderLineDetails.Item.Fragments.fields[0]) {
              // The trailing !! throws NullPointerException if the fragment read yields null, so
              // the fragment is treated as required.
              ConditionsReader.invoke(it)
            }!!
        )
    )
  }
}
