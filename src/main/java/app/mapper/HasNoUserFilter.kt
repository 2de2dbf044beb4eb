/*
 * Passes only states without a loaded user, so a refresh fetches one.
 */
package app.mapper

import io.reactivex.functions.Predicate

object HasNoUserFilter : Predicate<OrderSummaryState> {

    override fun test(state: OrderSummaryState): Boolean {
        return state.user == null
    }
}
