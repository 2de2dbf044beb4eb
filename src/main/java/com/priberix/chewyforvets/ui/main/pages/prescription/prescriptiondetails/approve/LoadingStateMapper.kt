/*
 * Pairs isLoading with approveSuccessful so the fragment can choose between showing the form, the
 * spinner, or neither.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.prescriptiondetails.approve

import app.obvitro.ApproveState

object LoadingStateMapper : io.reactivex.functions.Function<ApproveState, Pair<Boolean, Boolean>> {
    override fun apply(state: ApproveState): Pair<Boolean, Boolean> {
        return Pair(state.isLoading, state.approveSuccessful)
    }
}
