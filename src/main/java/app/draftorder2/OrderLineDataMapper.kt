/*
 * Builds the Order of DraftOrderCompletePayLaterApproveNowMutation; ItemsListMapper uses it for
 * the result's order field.
 */
package app.draftorder2

import com.apollographql.apollo.api.internal.ResponseReader
import app.order.OrderDetails

//region Mapper
object OrderLineDataMapper : (ResponseReader) -> DraftOrderCompletePayLaterApproveNowMutation.Order {
    /**
     * Reads the required __typename, then the OrderDetails fragment through OrderDetailsMapper;
     * both reads are asserted non-null.
     */
    override fun invoke(reader: ResponseReader) = DraftOrderCompletePayLaterApproveNowMutation.Order(
        reader.readString(DraftOrderCompletePayLaterApproveNowMutation.Order.FIELDS[0])!!,
        DraftOrderCompletePayLaterApproveNowMutation.Order.Fragments(
            reader.readFragment<OrderDetails>(DraftOrderCompletePayLaterApproveNowMutation.Order.Fragments.FIELDS[0], OrderDetailsMapper)!!
        )
    )
}
//endregion
