package app.garretor

import hi.g_2

object HasDraftPrescriptionFilter : g_2<GarreTorFragmentViewModel> {
    /**
     * Both conditions must hold, so a checked pay later without a draft gives false.
     */
    override fun b(state: GarreTorFragmentViewModel): Boolean {
        return state.draftPrescription != null &&
            // prescriptions are only created here when pay later is selected
            state.payLaterChecked
    }
}
