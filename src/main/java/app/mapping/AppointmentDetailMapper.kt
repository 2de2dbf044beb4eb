/*
 * Turns an order-details API response into a Result of OrderDetailsData. The response is cast to
 * its expected type and the nested order-details fragment is read. Its fields, money amounts,
 * addresses and lines are converted by helper functions into one OrderDetailsData. If any link in
 * that data chain is null, the model is null, and toResult receives both the response and that
 * possibly null model to build the final Result.
 */
package app.mapping

import app.adapter.ApiResponse
import app.draftorder2.SingleOrderQuery
import app.orders.model.OrderDetailsData
import io.reactivex.rxjava3.functions.Function
import result.Result
import hi.f_2

object AppointmentDetailMapper : Function<Any, Result<OrderDetailsData>> {
    override fun apply(source: Any): Result<OrderDetailsData> {
        // The type argument is erased at run time, so the cast checks only that source is an
        // ApiResponse; after it, source is smart-cast, which lets the lambda read source.data
        // directly.
        @Suppress("UNCHECKED_CAST")
        val orderDetails: OrderDetailsData? = (source as ApiResponse<SingleOrderQuery.Data>).data?.details?.fragments?.orderDetails?.let { order ->
            val moneyFragment = order.fragments?.moneyDetails
            // Prescription lines come from a separate field of the response, not from the order,
            // and may be absent; they are passed alongside the order lines to toRxOrders.
            val prescriptionsOrder = source.data?.prescriptions?.lines
            val lines = order.lines
            OrderDetailsData(
                id = order.id,
                orderNumber = order.number,
                externalOrderId = order.chewyOrderId,
                status = order.status.toRxOrderStatus(),
                approvalStatus = order.rxApproval.toRxApprovalStatus(),
                compoundedState = order.compoundState.toRxOrderCompoundState(),
                orderDate = order.created,
                user = order.user?.toRxUser(),
                lines = toRxOrders(lines.filterNotNull(), prescriptionsOrder?.filterNotNull()),
                approvedBy = order.rxApprovedBy?.let { Pair(it.firstName, it.lastName) },
                shippingPrice = moneyFragment?.shippingPrice?.fragments?.money?.toMoneyData(),
                salesTax = moneyFragment?.salesTax?.fragments?.money?.toMoneyData(),
                subtotal = moneyFragment?.subtotal?.fragments?.money?.toMoneyData(),
                total = moneyFragment?.total?.fragments?.money?.toMoneyData(),
                total_authorized = moneyFragment?.totalAuthorized?.fragments?.money?.toMoneyData(),
                total_balance = moneyFragment?.totalBalance?.fragments?.money?.toMoneyData(),
                discount_amount = moneyFragment?.discountAmount?.fragments?.money?.toMoneyData(),
                discount_name = moneyFragment?.discountName,
                mivelia = order.isMivelia,
                frequency = order.frequency,
                billingAddress = order.billingAddress?.toRxBillingAddress(),
                creditCard = order.paymentMethod?.toRxCreditCard(),
                shippingAddress = order.shippingAddress?.toRxShippingAddress()
            )
        }

        return toResult(source, orderDetails)
    }
}
