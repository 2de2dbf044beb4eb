package app.order.sync

import app.order.state.PrescriptionSelectionState.Idle
import io.reactivex.rxjava3.functions.Predicate
import hi.g_2
import ei.*

class CartFilterPredicate<T>(
    val lines: List<*>,
    val pending: List<*>,
    val removed: List<*>,
) : Predicate<Idle> {
    // Passes only while none of the three action queues holds anything.
    override fun test(item: Idle): Boolean = lines.isEmpty() && pending.isEmpty() && removed.isEmpty()
}
