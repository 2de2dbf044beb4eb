package app.draftorder2

import com.apollographql.apollo.api.internal.ResponseReader
import app.draftorder2.DraftOrderCompletePayNowApproveNowMutation.Order
import ei.*

/**
 * Builds OrderOperation.Order, not the mutation's Order, with OrderDetailsMapper2. A missing
 * fragment throws.
 */
val FragmentMapper2: (e1.l_2) -> Order =
    { reader ->
        Order(
            __typename = reader.readString(Order.FIELDS[0])!!,
            fragments = Order.Fragments(
                orderDetails = reader.readFragment(
                    Order.Fragments.FIELDS[0],
                    OrderDetailsMapper2
                )!!
            )
        )
    }
