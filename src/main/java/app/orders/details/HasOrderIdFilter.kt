/*
 * Passes only states that carry an order id, so the refresh mapper's non-null assertion holds.
 */
package app.orders.details

object HasOrderIdFilter {
    fun hasOrderId(it: OrderDetailsFragmentViewModel): Boolean {
        return it.orderId != null
    }
}
