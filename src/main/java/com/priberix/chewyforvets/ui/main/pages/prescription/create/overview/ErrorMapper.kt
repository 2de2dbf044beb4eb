/*
 * Extracts the state's error; it is used after ErrorFilter, so the error is non-null here.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.create.overview

import io.reactivex.rxjava3.functions.Function

object ErrorMapper : Function<GarreTorState, Throwable> {
    override fun apply(state: GarreTorState): Throwable {
        return state.error!!
    }
}
