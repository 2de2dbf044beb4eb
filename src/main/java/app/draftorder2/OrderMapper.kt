/*
 * Reads the order's first field, then its OrderDetails fragment through OrderDetailsMapper, and
 * wraps the fragment in Order.Fragments.
 */
package app.draftorder2

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads the order of a DraftOrderCompletePayLaterApproveLater reply: its typename and the
 * OrderDetails fragment.
 */
object OrderMapper : (ResponseReader) -> DraftOrderCompletePayLaterApproveLaterMutation.Order {
    override fun invoke(reader: ResponseReader): DraftOrderCompletePayLaterApproveLaterMutation.Order {
        val typename = reader.readString(DraftOrderCompletePayLaterApproveLaterMutation.Order.FIELDS[0])!!
        // A null fragment throws, so the reply must carry the order details.
        val orderDetails = reader.readFragment(DraftOrderCompletePayLaterApproveLaterMutation.Order.Fragments.FIELDS[0], OrderDetailsMapper)!!
        return DraftOrderCompletePayLaterApproveLaterMutation.Order(typename, DraftOrderCompletePayLaterApproveLaterMutation.Order.Fragments(orderDetails))
    }
}
