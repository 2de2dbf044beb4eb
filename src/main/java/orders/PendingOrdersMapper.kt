package orders

import io.reactivex.rxjava3.functions.Function
import summary.PrescriptionsCountable

/**
 * True while the page of pending requests holds at least one; a page not loaded yet (null list)
 * counts as none.
 */
object PendingOrdersMapper : Function<PrescriptionsCountable, Boolean> {
    override fun apply(page: PrescriptionsCountable): Boolean = !page.prescriptions.isNullOrEmpty()
}
