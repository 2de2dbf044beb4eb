package app.mapping

import app.draft.ops.OrderStatus
import app.input.FulfillmentStatus as FulfillmentStatusField
import app.input.ReviewStatus
import app.mapper2.ModelMappers
import app.model2.Address
import app.model2.UserDetailsData
import app.order.OrderDetails
import app.orders.model.LineDetailsData
import app.orders.model.OrderDetailsData
import data.prescription.ApprovalStatus
import money.MoneyData
import payment.PaymentDetailsData
import prescriptions.FulfillmentStatus
import java.util.Date

// The order readers in app.mapper2.ModelMappers, as the response mappers call them.

fun FulfillmentStatusField.toRxOrderStatus(): FulfillmentStatus = ModelMappers.toRxOrderStatus(this)

fun ReviewStatus.toRxApprovalStatus(): ApprovalStatus = ModelMappers.toRxApprovalStatus(this)

fun app.input.OrderStatus.toRxOrderCompoundState(): OrderStatus = ModelMappers.toRxOrderCompoundState(this)

fun OrderDetails.User.toRxUser(): UserDetailsData = ModelMappers.toRxProduct(this)

fun OrderDetails.BillingAddress.toRxBillingAddress(): Address = ModelMappers.toRxBillingAddress(this)

fun OrderDetails.ShippingAddress.toRxShippingAddress(): Address = ModelMappers.toRxShippingAddress(this)

fun OrderDetails.PaymentMethod.toRxCreditCard(): PaymentDetailsData = ModelMappers.toRxCreditCard(this)

/**
 * One line per order line, in order; the prescription lines of the same order fill in each line's
 * prescriptions.
 */
@Suppress("UNCHECKED_CAST")
fun toRxOrders(lines: List<OrderDetails.Line>, prescriptionLines: List<Any>?): List<LineDetailsData> =
    ModelMappers.toRxOrders(lines, prescriptionLines) as List<LineDetailsData>

/**
 * An order's details under the names the response mappers use: externalOrderId is the shop's
 * order id, status the fulfilment status, approvalStatus the prescription approval and
 * compoundedState the order's own state.
 */
fun OrderDetailsData(
    id: String,
    orderNumber: String?,
    externalOrderId: Int?,
    status: FulfillmentStatus?,
    approvalStatus: ApprovalStatus?,
    compoundedState: OrderStatus?,
    orderDate: Date,
    user: UserDetailsData?,
    lines: List<LineDetailsData>?,
    approvedBy: Pair<String, String>?,
    shippingPrice: MoneyData?,
    salesTax: MoneyData?,
    subtotal: MoneyData?,
    total: MoneyData?,
    total_authorized: MoneyData?,
    total_balance: MoneyData?,
    discount_amount: MoneyData?,
    discount_name: String?,
    mivelia: Boolean,
    frequency: String?,
    billingAddress: Address?,
    creditCard: PaymentDetailsData?,
    shippingAddress: Address?
) = OrderDetailsData(
    id = id,
    number = orderNumber,
    chewyOrderId = externalOrderId,
    orderStatus = status,
    status = approvalStatus,
    orderCompoundStateData = compoundedState,
    created = orderDate,
    user = user,
    lines = lines,
    approvedBy = approvedBy,
    shippingPrice = shippingPrice,
    salesTax = salesTax,
    subtotal = subtotal,
    total = total,
    totalAuthorized = total_authorized,
    totalBalance = total_balance,
    discountAmount = discount_amount,
    discountName = discount_name ?: "",
    isMivelia = mivelia,
    frequency = frequency,
    billingAddress = billingAddress,
    paymentMethod = creditCard,
    shippingAddress = shippingAddress
)

/**
 * An order read from its OrderDetails fragment alone, for the responses that carry no separate
 * prescription lines.
 */
fun OrderDetails.toOrderDetailsData(): OrderDetailsData {
    val moneyFragment = fragments.moneyDetails
    return OrderDetailsData(
        id = id,
        orderNumber = number,
        externalOrderId = chewyOrderId,
        status = status.toRxOrderStatus(),
        approvalStatus = rxApproval.toRxApprovalStatus(),
        compoundedState = compoundState.toRxOrderCompoundState(),
        orderDate = created,
        user = user?.toRxUser(),
        lines = toRxOrders(lines, null),
        approvedBy = rxApprovedBy?.let { Pair(it.firstName, it.lastName) },
        shippingPrice = moneyFragment.shippingPrice?.fragments?.money?.toMoneyData(),
        salesTax = moneyFragment.salesTax?.fragments?.money?.toMoneyData(),
        subtotal = moneyFragment.subtotal?.fragments?.money?.toMoneyData(),
        total = moneyFragment.total?.fragments?.money?.toMoneyData(),
        total_authorized = moneyFragment.totalAuthorized?.fragments?.money?.toMoneyData(),
        total_balance = moneyFragment.totalBalance?.fragments?.money?.toMoneyData(),
        discount_amount = moneyFragment.discountAmount?.fragments?.money?.toMoneyData(),
        discount_name = moneyFragment.discountName,
        mivelia = isMivelia,
        frequency = frequency,
        billingAddress = billingAddress?.toRxBillingAddress(),
        creditCard = paymentMethod?.toRxCreditCard(),
        shippingAddress = shippingAddress?.toRxShippingAddress()
    )
}

/**
 * An order list row under the names the orders mapper uses: user is the client's name, rxApproval
 * the approval, compoundState the order's own state and status the fulfilment status.
 */
fun OrderSummaryData(
    id: String,
    number: String?,
    user: String?,
    rxApproval: ApprovalStatus?,
    compoundState: OrderStatus?,
    status: FulfillmentStatus?,
    created: Date,
    lines: List<app.data.LineSummaryData>?
) = app.data.OrderSummaryData(
    id = id,
    number = number,
    clientName = user,
    approvalStatus = rxApproval,
    orderCompoundStateData = compoundState,
    orderStatusData = status,
    created = created,
    lines = lines
)
