/*
 * Maps OrderResult.Initial to OrderResult.Idle and passes every other OrderResult through
 * unchanged; any other input type throws on the cast.
 */
package app.prescription.filter

import app.order.state.OrderResult
import hi.f_2

object ResultUnwrapper : f_2<Any?, Any?> {
    override fun c(event: Any?): Any? {
        return when (event as OrderResult) {
            is OrderResult.Initial -> {
                OrderResult.Idle
            }

            else -> event
        }
    }
}
