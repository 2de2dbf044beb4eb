/*
 * Holds an order id plus three optional ids, passed around together unchanged.
 */
package app.order.events

class DraftOrderParams(
    val orderId: String,
    val secondId: String?,
    val thirdId: String?,
    val fourthId: String?
)
