/*
 * Passes only states that carry an error, so that ErrorMapper can extract it.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.create.overview

import io.reactivex.rxjava3.functions.Predicate

object ErrorFilter : Predicate<GarreTorState> {
    override fun test(state: GarreTorState): Boolean {
        return state.error != null
    }
}
