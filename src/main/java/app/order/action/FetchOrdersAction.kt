/*
 * All fields default, so FetchOrdersAction() carries no query, no refresh and no status filter.
 */
package app.order.action

import prescriptions.OrderStatus

data class FetchOrdersAction(
        @JvmField val query: String? = null,
        @JvmField val refresh: Boolean = false,
        @JvmField val filter: OrderStatus? = null
)
