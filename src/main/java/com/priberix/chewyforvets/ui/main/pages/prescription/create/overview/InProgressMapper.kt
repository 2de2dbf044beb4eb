package com.priberix.chewyforvets.ui.main.pages.prescription.create.overview

import io.reactivex.rxjava3.functions.Function

/**
 * Drives the button spinner, back lock and toolbar menu together.
 */
object InProgressMapper : Function<GarreTorState, Boolean> {
    override fun apply(state: GarreTorState): Boolean {
        return state.inProgress
    }
}
