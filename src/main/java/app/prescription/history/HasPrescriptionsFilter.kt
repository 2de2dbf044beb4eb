package app.prescription.history

import hi.g_2

object HasPrescriptionsFilter : g_2<PrescriptionHistoryViewModel> {
    /**
     * Lets RequestsSelector's !! hold, since only states with a countable pass.
     */
    override fun b(value: PrescriptionHistoryViewModel) =
        value.prescriptionsCountable != null
}
