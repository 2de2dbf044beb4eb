/*
 * Lets a PrescriptionsCountable through only when its hasNextPage is true, so the store stops
 * requesting pages after the last one.
 */
package app.prescription.history

import io.reactivex.rxjava3.functions.Predicate
import hi.g_2
import summary.PrescriptionsCountable
import ei.*

object FetchInProgressFilter : Predicate<PrescriptionsCountable> {
    override fun test(value: PrescriptionsCountable) =
        value.hasNextPage
}
