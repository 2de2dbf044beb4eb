/*
 * Selects the error field as the key that decides whether two states count as distinct.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.prescriptiondetails.approve

import app.obvitro.ApproveState

object ErrorSelector : io.reactivex.functions.Function<ApproveState, String?> {
    override fun apply(state: ApproveState): String? {
        return state.error
    }
}
