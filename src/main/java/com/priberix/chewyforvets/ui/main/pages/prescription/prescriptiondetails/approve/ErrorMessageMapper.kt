/*
 * Pulls the error text out of a state; it is used only after HasErrorFilter, so the error is
 * non-null.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.prescriptiondetails.approve

import app.obvitro.ApproveState

object ErrorMessageMapper : io.reactivex.functions.Function<ApproveState, String> {
    override fun apply(state: ApproveState): String {
        return state.error!!
    }
}
