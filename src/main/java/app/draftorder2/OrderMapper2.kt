package app.draftorder2

import app.draftorder2.UpdateDraftOrderMutation.Order

/**
 * Builds the mutation's Order with UpdateDraftOrderDetailsMapper, not OrderDetailsMapper2. The
 * order field may be null, but once present its fragment must not be.
 */
val OrderMapper2: (e1.l_2) -> Order =
    { reader ->
        Order(
            __typename = reader.g(Order.FIELDS[0])!!,
            fragments = Order.Fragments(
                orderDetails = reader.a(
                    Order.Fragments.FIELDS[0],
                    UpdateDraftOrderDetailsMapper
                )!!
            )
        )
    }
