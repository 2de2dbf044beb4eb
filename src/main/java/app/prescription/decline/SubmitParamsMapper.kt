/*
 * Builds a DeclinePrescriptionAction from selectedReason's code, the owner's inPrescriptionId and
 * the typed note; the !! throws when no reason is selected.
 */
package app.prescription.decline

import app.order.action.DeclinePrescriptionAction
import hi.b_2

class SubmitParamsMapper(val owner: DeclineViewModel) : b_2<PrescriptionDeclineEvent.DismissEvent, PrescriptionDeclineFragmentViewModel, DeclinePrescriptionAction> {
    override fun a(event: PrescriptionDeclineEvent.DismissEvent, state: PrescriptionDeclineFragmentViewModel): DeclinePrescriptionAction {
        return DeclinePrescriptionAction(reason = state.selectedReason!!.code, rxId = owner.inPrescriptionId, note = state.note)
    }
}
