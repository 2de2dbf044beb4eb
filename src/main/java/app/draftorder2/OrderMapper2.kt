package app.draftorder2

import com.apollographql.apollo.api.internal.ResponseReader
import app.draftorder2.UpdateDraftOrderMutation.Order
import ei.*

/**
 * Builds the mutation's Order with OrderDetailsMapper, not OrderDetailsMapper2. The
 * order field may be null, but once present its fragment must not be.
 */
val OrderMapper2: (e1.l_2) -> Order =
    { reader ->
        Order(
            __typename = reader.readString(Order.FIELDS[0])!!,
            fragments = Order.Fragments(
                orderDetails = reader.readFragment(
                    Order.Fragments.FIELDS[0],
                    OrderDetailsMapper
                )!!
            )
        )
    }
