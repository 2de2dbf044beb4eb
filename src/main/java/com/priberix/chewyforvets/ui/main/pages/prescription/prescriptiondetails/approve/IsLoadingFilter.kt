/*
 * Passes only states whose approveSuccessful flag is set, which triggers leaving the screen after
 * approval.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.prescriptiondetails.approve

import app.obvitro.ApproveState

object IsLoadingFilter : io.reactivex.functions.Predicate<ApproveState> {
    override fun test(state: ApproveState): Boolean {
        return state.approveSuccessful
    }
}
