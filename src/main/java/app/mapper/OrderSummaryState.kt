/*
 * Holds one immutable snapshot of the order summary screen. With every field defaulting to null or
 * false, `OrderSummaryState()` is the empty starting state. The view model's reducer derives each
 * new snapshot with `copy`. The filters read `user`, `draftPrescription` and `orderPriceSummary`
 * to decide which loads may run. Fetch flags mark a first load, and refresh flags mark a reload.
 */
package app.mapper

import app.draft.model.DraftPrescription
import app.user.UserDetails
import summary.OrderPriceSummary

data class OrderSummaryState(

    val draftPrescription: DraftPrescription? = null,

    val fetchUserDetailsInProgress: Boolean = false,
    val refreshUserDetailsInProgress: Boolean = false,
    val user: UserDetails? = null,

    val fetchOrderPriceSummaryInProgress: Boolean = false,
    val refreshOrderPriceSummaryInProgress: Boolean = false,
    val orderPriceSummary: OrderPriceSummary? = null,

    val error: Throwable? = null,
    val submitOrderInProgress: Boolean = false,
    val success: Boolean = false

) {
    /**
     * Replaces the generated data class `toString`, listing every property in declaration order.
     */
    override fun toString(): String {
        return "RxOrderSummaryFragmentViewModel(" +
            "draftPrescription=$draftPrescription, " +
            "fetchUserDetailsInProgress=$fetchUserDetailsInProgress, " +
            "refreshUserDetailsInProgress=$refreshUserDetailsInProgress, " +
            "user=$user, " +
            "fetchOrderPriceSummaryInProgress=$fetchOrderPriceSummaryInProgress, " +
            "refreshOrderPriceSummaryInProgress=$refreshOrderPriceSummaryInProgress, " +
            "orderPriceSummary=$orderPriceSummary, " +
            "error=$error, " +
            "submitOrderInProgress=$submitOrderInProgress, " +
            "success=$success)"

    }
}
