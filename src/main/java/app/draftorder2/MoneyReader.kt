/*
 * Function object that hands a reader straight to OrderDetails.invoke and returns its
 * OrderDetails.
 */
package app.draftorder2

import app.order.OrderDetails

object MoneyReader : (e1.l_2) -> OrderDetails {
    override operator fun invoke(reader: e1.l_2): OrderDetails = OrderDetails.invoke(reader)
}
