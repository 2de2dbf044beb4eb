/*
 * Passes only when the review state has a selected vet.
 */
package app.rx

import hi.g_2

object HasDraftPrescription : g_2<RxReviewViewModel> {
    override fun b(state: RxReviewViewModel): Boolean {
        return state.selectedVet != null
    }
}
