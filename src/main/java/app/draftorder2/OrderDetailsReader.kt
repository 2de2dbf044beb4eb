/*
 * Builds DraftOrderCreateMutation.Order from a reader: Order.FIELDS[0] through g gives the
 * typename, and Fragments.FIELDS[0] with MoneyReader gives the OrderDetails fragment.
 */
package app.draftorder2

import e1.*

object OrderDetailsReader : (e1.l_2) -> DraftOrderCreateMutation.Order {
    override operator fun invoke(reader: e1.l_2): DraftOrderCreateMutation.Order = with(reader) {
        val typename: String = g(DraftOrderCreateMutation.Order.FIELDS[0])!!
        // Both reads are unwrapped with !!, so a missing typename or fragment throws
        // NullPointerException rather than yielding a partial Order.
        val fragments: DraftOrderCreateMutation.Order.Fragments = DraftOrderCreateMutation.Order.Fragments(orderDetails = a(DraftOrderCreateMutation.Order.Fragments.FIELDS[0], MoneyReader)!!)

        return@with DraftOrderCreateMutation.Order(
            typename = typename,
            fragments = fragments
        )
    }
}
