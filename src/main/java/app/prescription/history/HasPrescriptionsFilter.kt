/*
 * Passes a view model only once prescriptionsCountable is non-null, which the non-null assertion
 * in RequestsSelector relies on.
 */
package app.prescription.history

import io.reactivex.rxjava3.functions.Predicate
import hi.g_2
import ei.*

object HasPrescriptionsFilter : Predicate<PrescriptionHistoryViewModel> {
    override fun test(value: PrescriptionHistoryViewModel) =
        value.prescriptionsCountable != null
}
