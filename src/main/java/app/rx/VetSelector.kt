/*
 * On close, returns the selected vet; it throws NullPointerException when no vet is selected.
 */
package app.rx

import hi.b_2
import summary.VetSummary

object VetSelector : b_2<PrescriptionEvent.CloseEvent, RxReviewViewModel, VetSummary> {
    override fun a(
        event: PrescriptionEvent.CloseEvent,
        state: RxReviewViewModel
    ): VetSummary = state.selectedVet!!
}
