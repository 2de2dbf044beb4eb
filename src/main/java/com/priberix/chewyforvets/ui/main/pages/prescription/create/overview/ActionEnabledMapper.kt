/*
 * Lets the continue action be shown whenever pay later or pay now is checked.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.create.overview

import io.reactivex.rxjava3.functions.Function

object ActionEnabledMapper : Function<GarreTorState, Boolean> {
    override fun apply(state: GarreTorState): Boolean {
        return state.payLaterChecked || state.payNowChecked
    }
}
