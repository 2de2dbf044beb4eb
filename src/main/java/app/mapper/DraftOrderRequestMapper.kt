/*
 * Builds the price calculation request from the state's user id, default shipment address id and
 * draft prescription variants. It runs only after ReadyToSubmitFilter has checked that a user and
 * a draft exist. The `!!` assertions make a missing address or address id throw.
 */
package app.mapper

import app.order.action.CalculateOrderSummaryAction
import summary.OrderSummaryLine
import com.priberix.domain.order.dto.DraftOrderLine
import com.priberix.domain.order.dto.summary.VariantSummary
import io.reactivex.functions.Function

object DraftOrderRequestMapper : Function<OrderSummaryState, CalculateOrderSummaryAction> {

    override fun apply(state: OrderSummaryState): CalculateOrderSummaryAction {

        val user = state.user!!
        val userId = user.id
        val address = state.user.defaultShipmentAddress!!
        val addressId = address.id!!

        val draftPrescription = state.draftPrescription!!
        // Each variant pair gives one line: the sku comes from the VariantSummary and the quantity
        // from the DraftOrderLine, so two pairs give two lines in the same order.
        val draftOrderLines = draftPrescription.variants.map {
            val draftOrderLine: DraftOrderLine = it.first
            val variantSummary: VariantSummary = it.second
            OrderSummaryLine(variantSummary.sku, draftOrderLine.quantity) }

        return CalculateOrderSummaryAction(userId, addressId, draftOrderLines)


    }

}
