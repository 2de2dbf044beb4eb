/*
 * Passes only states that carry an error, guarding the non-null read in ErrorMessageMapper.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.prescriptiondetails.approve

import app.obvitro.ApproveState

object HasErrorFilter : io.reactivex.functions.Predicate<ApproveState> {
    override fun test(state: ApproveState): Boolean {
        return state.error != null
    }
}
