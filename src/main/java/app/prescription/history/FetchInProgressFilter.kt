package app.prescription.history

import hi.g_2
import summary.PrescriptionsCountable

object FetchInProgressFilter : g_2<PrescriptionsCountable> {
    /**
     * Passes only while hasNextPage is true, so the last page triggers no further fetch.
     */
    override fun b(value: PrescriptionsCountable) =
        value.hasNextPage
}
