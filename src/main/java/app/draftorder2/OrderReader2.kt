/*
 * Builds the ApproveLater mutation's Order from __typename plus the OrderDetails fragment, which
 * is parsed from the same reader.
 */
package app.draftorder2

import app.draftorder2.DraftOrderCompletePayNowApproveLaterMutation.Order
import com.apollographql.apollo.api.internal.ResponseReader

object OrderReader2 : (ResponseReader) -> Order {
    override fun invoke(reader: ResponseReader): Order {
        val typename = reader.readString(Order.FIELDS[0])!!
        // The !! makes a missing fragment throw NullPointerException rather than yield an Order
        // without details.
        val orderDetails = reader.readFragment(Order.Fragments.FIELDS[0], OrderDetailsFragmentReader)!!
        return Order(typename, Order.Fragments(orderDetails))
    }
}
