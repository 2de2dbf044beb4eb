package app.draftorder2

import graphql.OrderOperation.Order

/**
 * Builds OrderOperation.Order, not the mutation's Order, with OrderDetailsMapper2. A missing
 * fragment throws.
 */
val FragmentMapper2: (e1.l_2) -> Order =
    { reader ->
        Order(
            __typename = reader.g(Order.FIELDS[0])!!,
            fragments = Order.Fragments(
                orderDetails = reader.a(
                    Order.Fragments.FIELDS[0],
                    OrderDetailsMapper2
                )!!
            )
        )
    }
