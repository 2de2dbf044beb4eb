/*
 * Turns each PrescriptionsCountable that reaches it into a FetchPrescriptionsAction made with the
 * no-argument constructor, and ignores the countable's contents. The store uses it for next-page
 * requests.
 */
package app.prescription.history

import app.order.action.FetchPrescriptionsAction
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import summary.PrescriptionsCountable
import ei.*

object LoadingStateMapper : Function<PrescriptionsCountable, FetchPrescriptionsAction> {
    override fun apply(_event: PrescriptionsCountable) =
        FetchPrescriptionsAction()
}
