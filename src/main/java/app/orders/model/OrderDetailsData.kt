package app.orders.model

import app.draft.ops.FulfillmentStatus
import app.draft.ops.OrderStatus
import app.model2.Address
import app.model2.UserDetailsData
import data.prescription.ApprovalStatus
import money.MoneyData
import payment.PaymentDetailsData

import bj.c_2

import java.util.Date

/**
 * This Data class contains info about a single order
 * 1. This data class has information about the order such as shipping info, payment info & user info
 * 2. The lines attribute contains order line information @see [LineDetailsData]
 *
 * @property id identifier of the order
 * @property created timestamp of the order's creation
 * @property lines the list of individual "lines" on the order
 * @see LineDetailsData
 */
data class OrderDetailsData(
    val id: String,
    val number: String?,
    val chewyOrderId: Int?,
    val orderStatus: FulfillmentStatus?,
    val status: ApprovalStatus?,
    val orderCompoundStateData: OrderStatus?,
    val created: Date,
    val user: UserDetailsData?,
    val lines: List<LineDetailsData>?,
    val approvedBy: c_2<String, String>?,
    val shippingPrice: MoneyData?,
    val salesTax: MoneyData?,
    val subtotal: MoneyData?,
    val total: MoneyData?,
    val totalAuthorized: MoneyData?,
    val totalBalance: MoneyData?,
    val discountAmount: MoneyData?,
    val discountName: String,
    val isMivelia: Boolean,
    val frequency: String?,
    val billingAddress: Address?,
    val paymentMethod: PaymentDetailsData?,
    val shippingAddress: Address?,
)
