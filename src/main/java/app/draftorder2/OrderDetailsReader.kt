package app.draftorder2

import com.apollographql.apollo.api.internal.ResponseReader

object OrderDetailsReader : (ResponseReader) -> DraftOrderCreateMutation.Order {
    override operator fun invoke(reader: ResponseReader): DraftOrderCreateMutation.Order = with(reader) {
        // Both reads use !!, so a missing __typename or orderDetails throws NullPointerException.
        val typename: String = readString(DraftOrderCreateMutation.Order.FIELDS[0])!!
        // MoneyReader returns OrderDetails, which matches the orderDetails field type.
        val fragments: DraftOrderCreateMutation.Order.Fragments = DraftOrderCreateMutation.Order.Fragments(orderDetails = readFragment(DraftOrderCreateMutation.Order.Fragments.FIELDS[0], MoneyReader)!!)

        return@with DraftOrderCreateMutation.Order(
            typename = typename,
            fragments = fragments
        )
    }
}
