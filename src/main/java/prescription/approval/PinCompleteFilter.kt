/*
 * True only when a four-character PIN is entered and a draft is loaded, so "123" fails.
 */
package prescription.approval

import hi.g_2

object PinCompleteFilter : g_2<RxPinApprovalFragmentViewModel> {
    override fun b(s: RxPinApprovalFragmentViewModel) = with(s) {
        pin.length == 4 && draftPrescription != null
    }
}
