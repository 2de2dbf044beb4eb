/*
 * Wraps OrderDetails.invoke as a reader function for readFragment calls.
 */
package app.draftorder2

import app.order.OrderDetails

val OrderDetailsMapper2: (e1.l_2) -> OrderDetails =
    { reader -> OrderDetails.invoke(reader) }
