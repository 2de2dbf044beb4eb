/*
 * An immutable snapshot of a whole order: identifiers, three separate status values, customer,
 * lines, approver, money amounts, discount, frequency, payment and addresses. Besides the fields
 * the comment below lists, lines is also non-null, so an order without lines holds an empty list.
 * Two derived getters expose the order's client and id: clientId is null whenever user is null.
 * toString writes every constructor field in order and leaves the getters out.
 */
package data.order

import app.money.Money
import app.payments.card.PaymentDetails
import app.user.AddressDetails
import app.user.UserDetails
import prescriptions.ApprovalStatus
import prescriptions.FulfillmentStatus
import prescriptions.OrderStatus
import java.util.Date

/**
 * Only id, created, discountName and isMivelia are required. discountName can never be null,
 * while lines may be empty.
 */
data class OrderDetails(
    val id: String,
    val number: String?,
    val chewyOrderId: Int?,
    val orderStatus: FulfillmentStatus?,
    val status: ApprovalStatus?,
    val orderCompoundState: OrderStatus?,
    val created: Date,
    val user: UserDetails?,
    val lines: List<LineDetails>,
    val approvedBy: bj.c_2<String, String>?,
    val shippingPrice: Money?,
    val salesTax: Money?,
    val subtotal: Money?,
    val total: Money?,
    val totalAuthorized: Money?,
    val totalBalance: Money?,
    val discountAmount: Money?,
    val discountName: String,
    val isMivelia: Boolean,
    val frequency: String?,
    val paymentMethod: PaymentDetails?,
    val billingAddress: AddressDetails?,
    val shippingAddress: AddressDetails?
) {
    /** The order's client and id under the names the create screens read them by. */
    val clientId get() = user?.id
    /**
     * This returns id itself, so orderId is never null and always equals id.
     */
    val orderId get() = id

    /**
     * All twenty-three constructor properties appear here. A field added to the class must also be
     * added to this string, or it will be missing from logs.
     */
    override fun toString(): String {
        return "OrderDetails(id=$id, number=$number, chewyOrderId=$chewyOrderId, orderStatus=$orderStatus, status=$status, orderCompoundState=$orderCompoundState, created=$created, user=$user, lines=$lines, approvedBy=$approvedBy, shippingPrice=$shippingPrice, salesTax=$salesTax, subtotal=$subtotal, total=$total, totalAuthorized=$totalAuthorized, totalBalance=$totalBalance, discountAmount=$discountAmount, discountName=$discountName, isMivelia=$isMivelia, frequency=$frequency, paymentMethod=$paymentMethod, billingAddress=$billingAddress, shippingAddress=$shippingAddress)"
    }
}
