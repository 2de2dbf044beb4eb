/*
 * Passes only states flagged to advance, which triggers navigation out of the review step.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.create.overview

import io.reactivex.rxjava3.functions.Predicate

object ProgressFilter : Predicate<GarreTorState> {
    override fun test(state: GarreTorState): Boolean {
        return state.advance
    }
}
