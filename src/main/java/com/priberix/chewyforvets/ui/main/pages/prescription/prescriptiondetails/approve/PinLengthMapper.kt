/*
 * Reduces a state to the length of its PIN, which drives the four dots and the submit.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.prescriptiondetails.approve

import app.obvitro.ApproveState

object PinLengthMapper : io.reactivex.functions.Function<ApproveState, Int> {
    override fun apply(state: ApproveState): Int {
        return state.approverPin.length
    }
}
